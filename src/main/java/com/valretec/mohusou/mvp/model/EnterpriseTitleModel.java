package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

/**
 * Declares a request with no parameters whose only input is the result listener.
 */
public interface EnterpriseTitleModel {
    Subscription getList(OnHttpResListener onHttpResListener);
}
