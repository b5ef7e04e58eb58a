/*
 * A base listener that turns otherError and noInternet into toasts and leaves doSuccess and
 * doFailure to subclasses. otherError tests the error types in order, and the first match picks
 * the message. ParseError and JSONException share one message, and any unmatched type gets the
 * generic retry text. Subclasses can override either method to handle errors themselves.
 */
package com.valretec.mohusou.httpRequest;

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

public abstract class ImOnHttpListener implements OnHttpResListener {

    @Override
    public void otherError(int what, Throwable error) {
        error.getMessage();
        LogUtil.i("11111111111111111111111111111111");
        if (error instanceof NetworkError) {
            ToastUtil.show("网络状况不佳");
        } else if (error instanceof TimeoutError) {
            ToastUtil.show("请求超时");
        } else if (error instanceof UnKnownHostError) {//找不到服务器
            ToastUtil.show("找不到服务器了");
        } else if (error instanceof URLError) {//URL格式有问题
            ToastUtil.show("地址错误");
        } else if (error instanceof NotFoundCacheError) {//没有找到缓存错误
        } else if (error instanceof ProtocolException) {//错误协议
            ToastUtil.show("ProtocolException");
        } else if (error instanceof ParseError || error instanceof JSONException) {//解析错误
            ToastUtil.show("数据格式错误");
        } else {
            ToastUtil.show("一些不愉快的错误发生啦,请重试");
        }
    }

    @Override
    public void noInternet() {
        ToastUtil.show("无网络");
    }
}
