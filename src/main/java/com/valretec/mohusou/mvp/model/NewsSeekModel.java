package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

/**
 * Declares one request that passes so, p and uid through as strings.
 */
public interface NewsSeekModel {
    Subscription getList(OnHttpResListener onHttpResListener,String so, String p, String uid);
}
