/*
 * Contract for requesting a code by mobile number and type, returning an rx Subscription.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

public interface PhoneCodeModel {
    Subscription getList(OnHttpResListener onHttpResListener, String mobile, String type);
}
