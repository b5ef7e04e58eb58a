package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

/**
 * Groups five separate requests behind one interface: a news list page, weather by coordinates,
 * sign-in, background lookup and city ID by name. Each one returns an Rx Subscription.
 */
public interface NewsBeanListModel {
    Subscription getList(OnHttpResListener onHttpResListener, String uid, String type, String nums, String p);
    Subscription getListWeather(OnHttpResListener onHttpResListener, double lat, double lng);
    Subscription getSignIn(OnHttpResListener onHttpResListener, String uid, String token);
    Subscription getBackground(OnHttpResListener onHttpResListener, String uid, String token);
    Subscription getWeatherId(OnHttpResListener onHttpResListener, String cityname);

}
