/*
 * Contract for logging in with an account name and password.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

public interface UserPasswordLoginModel {

    Subscription getList(OnHttpResListener onHttpResListener, String L_name, String L_pswd);

}
