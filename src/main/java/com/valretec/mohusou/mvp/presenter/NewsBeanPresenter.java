/*
 * Contract for five requests: paged articles, weather by lat and lng, sign-in, background, and a
 * city lookup.
 */
package com.valretec.mohusou.mvp.presenter;

public interface NewsBeanPresenter {

    void getList(String uid, String type, String nums, String p);

    void getListWeather(double lat, double lng);

    void getSignIn(String uid, String token);

    void getBackground(String uid, String token);

    void getWeatherId(String cityname);
}
