/*
 * Contract for an enterprise search by so, page p, city_id and uid.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

public interface SeekEnterpriseModel {
    Subscription getEnterpriseList(OnHttpResListener onHttpResListener, String so, String p, String city_id, String uid);
}
