package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

/**
 * Declares two calls that return Rx Subscriptions: one sends a mobile number with a code, the
 * other requests a code.
 */
public interface DynamicLoginModel {
    Subscription getList(OnHttpResListener onHttpResListener,String L_mobile,String L_code);
    Subscription getCode(OnHttpResListener onHttpResListener,String mobile, String type);
}
