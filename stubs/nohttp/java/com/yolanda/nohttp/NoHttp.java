// Stand-in for the NoHttp library (not served by any registry here): real HTTP with HttpURLConnection, called members only.
package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.nio.charset.StandardCharsets;

public class NoHttp {

    private static Context sContext;//缓存放在它的 cache 目录

    public static void initialize(Context context) {
        sContext = context;
    }

    /**
     * 回复按 UTF-8 读成字符串的请求
     */
    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<String>(url, method) {
            @Override
            protected String parse(byte[] body) {
                return new String(body, StandardCharsets.UTF_8);
            }
        };
    }

    /**
     * 在调用的线程上执行请求
     */
    public static <T> Response<T> startRequestSync(Request<T> request) {
        return request.execute(sContext.getCacheDir());
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }
}
