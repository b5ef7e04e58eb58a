package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.OnHttpResListener;

import rx.Subscription;

public interface BackgroundModel {
    /**
     * Lists the skin backgrounds (what 360).
     */
    Subscription getList(OnHttpResListener onHttpResListener);

    /**
     * Updates the user's profile, the chosen background as picture (what 342).
     */
    Subscription getUserInfo(OnHttpResListener onHttpResListener, String nickname, String cnname, String enname, String intheavatar, String email, String addresss, String uid, String token, String readme, String picture);
}
