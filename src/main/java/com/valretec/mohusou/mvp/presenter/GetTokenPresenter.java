/*
 * Contract for one request taking a mobile number and password.
 */
package com.valretec.mohusou.mvp.presenter;

public interface GetTokenPresenter {
    void getList(String userMobile, String password);
}
