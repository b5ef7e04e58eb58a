/*
 * Runs the website search by posting so, p and uid to sosite under HttpUrl.getUrlPort(), tagged
 * 546, with results going to the given listener.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class SeekWebsiteModelImpl extends BaseModelImpl implements SeekWebsiteModel{

    @Override
    public Subscription getList(OnHttpResListener onHttpResListener, String so, String p, String uid) {
        getBaseMap();
        // The request uses the same so, p and uid keys as the news search, and only its endpoint
        // and tag differ.
        baseMap.put("so",so);
        baseMap.put("p",p);
        baseMap.put("uid",uid);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort()+"sosite")
                .setRequestName("网站数据检索")
                .setRequestParams(baseMap)
                .setWhat(546)
                .setOnHttpListener(onHttpResListener)
                .build()
                .RxSendPost();
    }
}
