/*
 * Lazily creates one NoHttp RequestQueue with double-checked locking. HttpSender.request adds
 * every queued request to this single shared queue.
 */
package com.valretec.mohusou.httpRequest;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

public class SingleRequestQueen {
    private static RequestQueue queen = null;
    private SingleRequestQueen(){

    }
    public static RequestQueue getInstance(){
        if(queen == null){
            synchronized (SingleRequestQueen.class){
                if(queen == null){
                    queen = NoHttp.newRequestQueue();
                }
            }
        }
        return queen;
    }
}
