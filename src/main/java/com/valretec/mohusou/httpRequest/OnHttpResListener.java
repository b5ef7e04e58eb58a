package com.valretec.mohusou.httpRequest;

/**
 * Http回调接口类
 */
public interface OnHttpResListener {
    //请求数据成功
    void doSuccess(String data, String errorTip, int errorCode, int what);
    //请求数据失败
    void doFailure(String data, String errorTip, int errorCode, int what);
    //其他错误
    void otherError(int what, Throwable exception);
    //无网络
    void noInternet();
}
