package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

/**
 * Declares one submission that takes uid, token and three text fields and returns an Rx
 * Subscription.
 */
public interface FeedBackModel {
    Subscription getList(OnHttpResListener onHttpResListener,String uid,String token,String title,String phone,String intro);
}
