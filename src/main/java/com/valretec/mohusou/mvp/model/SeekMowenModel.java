/*
 * Contract for a news search by so, page p and uid.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

public interface SeekMowenModel {
    Subscription getNewsList(OnHttpResListener onHttpResListener, String so, String p, String uid);
}
