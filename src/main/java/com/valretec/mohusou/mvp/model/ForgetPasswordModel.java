package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

/**
 * Declares two calls: one sends user_mobile, TxtCaptcha and user_pswd, and the other requests a
 * code by mobile and type.
 */
public interface ForgetPasswordModel {
    Subscription getForgetPassword(OnHttpResListener onHttpResListener,String user_mobile,String TxtCaptcha,String user_pswd);
    Subscription getCode(OnHttpResListener onHttpResListener,String mobile, String type);
}
