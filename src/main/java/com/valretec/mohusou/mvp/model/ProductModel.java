/*
 * Contract for fetching the product categories, taking only the result listener.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

public interface ProductModel {
    Subscription getList(OnHttpResListener onHttpResListener);
}
