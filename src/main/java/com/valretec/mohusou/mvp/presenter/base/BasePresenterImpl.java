/*
 * Shared presenter base. It holds the attached view and acts as the HTTP listener that models call
 * back. Success does nothing by default. Failure and errors both call questFinish on the view to
 * end loading, and otherError turns exception types into toasts. Subclasses override doSuccess and
 * doFailure, calling super, and use unSub in their onDestroy to cancel their own subscriptions.
 */
package com.valretec.mohusou.mvp.presenter.base;

import android.support.annotation.NonNull;

import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.view.base.BaseView;
import com.valretec.mohusou.utils.LogUtil;
import com.valretec.mohusou.utils.ToastUtil;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;

import java.net.ProtocolException;

import org.json.JSONException;

import rx.Subscription;

/**
 * presenter基类
 */
public class BasePresenterImpl<T extends BaseView> implements BasePresenter, OnHttpResListener {

    protected T mView;

    @Override
    public void onCreate() {

    }

    @Override
    public void attachView(@NonNull BaseView view) {
        // The cast is unchecked under erasure, so a view of the wrong type is not rejected here.
        // It only fails when a subclass calls a T-specific method on it.
        mView = (T) view;
    }

    @Override
    public void onDestroy() {
        // attachView must have run first, or mView is null here and this throws.
        mView.questFinish();
    }

    @Override
    public void doSuccess(String data, String info, int status, int what) {
    }

    @Override
    public void doFailure(String data, String info, int status, int what) {
        mView.questFinish();
    }

    @Override
    public void otherError(int what, Throwable exception) {
        //将加载条去除
        mView.questFinish();
        // The message is logged for every error type, including the cache miss that shows no
        // toast.
        String exceptionMsg = exception.getMessage();
        LogUtil.i(exceptionMsg);
        // The checks run top to bottom and the first instanceof match picks the toast. Any type
        // not listed falls through to the generic retry message.
        if (exception instanceof NetworkError) {
            ToastUtil.show("网络状况不佳");
        } else if (exception instanceof TimeoutError) {
            ToastUtil.show("请求超时");
        } else if (exception instanceof UnKnownHostError) {
            ToastUtil.show("找不到服务器了");
        } else if (exception instanceof URLError) {
            ToastUtil.show("地址错误");
        } else if (exception instanceof NotFoundCacheError) {
            //do nothing!
        } else if (exception instanceof ProtocolException) {
            ToastUtil.show("ProtocolException");
        } else if (exception instanceof ParseError || exception instanceof JSONException) {
            ToastUtil.show("数据格式错误");
        } else {
            ToastUtil.show("一些不愉快的错误发生啦,请重试");
        }

    }

    @Override
    public void noInternet() {
        ToastUtil.show("无网络");
    }


    /**
     * 取消订阅
     *
     * @param subscription
     */
    protected void unSub(Subscription subscription) {
        // Safe for a null reference and for a subscription that is already unsubscribed, so it can
        // be called on requests never started or already finished.
        if (subscription != null)
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
    }
}
