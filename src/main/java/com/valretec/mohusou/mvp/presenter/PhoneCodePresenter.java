/*
 * Contract for starting a phone-code request from a mobile number and type.
 */
package com.valretec.mohusou.mvp.presenter;

public interface PhoneCodePresenter {
    void getList(String mobile, String type);
}
