package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

/**
 * Declares a single request filtered by one natureid string.
 */
public interface EnterIconModel {
    Subscription getList(OnHttpResListener onHttpResListener,String natureid);

}
