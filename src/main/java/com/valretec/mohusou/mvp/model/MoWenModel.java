package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

/**
 * Declares one list request taking uid, type, nums, p and cid as strings.
 */
public interface MoWenModel {
    Subscription getList(OnHttpResListener onHttpResListener,String uid, String type, String nums, String p, String cid);
}
