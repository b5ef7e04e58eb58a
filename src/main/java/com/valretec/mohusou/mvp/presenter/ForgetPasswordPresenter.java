/*
 * Contract for resetting a password and requesting the verification code.
 */
package com.valretec.mohusou.mvp.presenter;

public interface ForgetPasswordPresenter {
    void getForgetPassword(String user_mobile,String TxtCaptcha,String user_pswd);

    void getCode(String phone, String num);
}
