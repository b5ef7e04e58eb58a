/*
 * Contract for sending feedback with uid, token, title, phone, text.
 */
package com.valretec.mohusou.mvp.presenter;

public interface FeedbackPresenter {
    void getList(String uid, String token, String fback_title, String fback_phone, String fback_txt);
}
