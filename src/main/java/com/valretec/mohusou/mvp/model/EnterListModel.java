package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

/**
 * Declares one list request that passes five strings straight through as parameters.
 */
public interface EnterListModel {
    Subscription getList(OnHttpResListener onHttpResListener,String uid, String nums, String p, String industryid, String odby);
}
