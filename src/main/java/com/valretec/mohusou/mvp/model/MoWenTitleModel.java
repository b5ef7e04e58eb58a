package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

/**
 * Declares a request with no parameters that only takes the result listener.
 */
public interface MoWenTitleModel {
    Subscription getList(OnHttpResListener onHttpResListener);
}
