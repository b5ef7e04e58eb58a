/*
 * Contract for fetching a page of enterprise products for a given id, category and sort flag.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

public interface ProductListModel {
    Subscription getList(OnHttpResListener onHttpResListener, String id, String nums, String page, String classIdThree, String odby);
}
