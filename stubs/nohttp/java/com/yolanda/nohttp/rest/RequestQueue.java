// Stand-in for NoHttp's RequestQueue (NoHttp is not served by any registry here): runs requests on worker threads, reports on the main thread.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.NoHttp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestQueue {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "NoHttp");
            thread.setDaemon(true);//不阻止进程退出
            return thread;
        }
    });

    /**
     * 在工作线程上执行请求；listener 在主线程上依次收到 onStart、onSucceed 或 onFailed、onFinish
     */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        // Queued requests cannot be cancelled and the queue cannot be stopped, unlike NoHttp's
        // RequestQueue, which offers cancelBySign, cancelAll and stop.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(what);
                    }
                });
                final Response<T> response = NoHttp.startRequestSync(request);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSucceed()) {
                            listener.onSucceed(what, response);
                        } else {
                            listener.onFailed(what, response);
                        }
                        listener.onFinish(what);
                    }
                });
            }
        });
    }
}
