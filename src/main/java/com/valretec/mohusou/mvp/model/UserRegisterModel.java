/*
 * Contract for registering a user and for requesting the code that registration needs.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

public interface UserRegisterModel {
    Subscription getList(OnHttpResListener onHttpResListener, String username, String phone, String code, String pswd);

    /**
     * getCode takes the phone number and type that are sent when asking for the code.
     */
    Subscription getCode(OnHttpResListener onHttpResListener, String phone, String type);
}
