/*
 * Contract for registering a user and requesting a code for a mobile number.
 */
package com.valretec.mohusou.mvp.presenter;

public interface UserRegisterPresenter {
    void getList(String mobile, String code, String pswd, String userTitle);
    void getCode(String mobile, String type);
}
