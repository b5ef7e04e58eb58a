/*
 * Contract for fetching page p of a user's search records, using uid and token.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

public interface SeekRecordsModel {
    Subscription getList(OnHttpResListener onHttpResListener, String uid, String token, String p);
}
