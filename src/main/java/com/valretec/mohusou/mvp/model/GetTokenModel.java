package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

/**
 * Declares one request that takes uid and userpswd and returns a Subscription.
 */
public interface GetTokenModel {
    Subscription getList(OnHttpResListener onHttpResListener,String uid, String userpswd);
}
