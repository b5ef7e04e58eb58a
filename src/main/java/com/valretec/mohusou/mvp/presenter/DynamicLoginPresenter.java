/*
 * Contract for a login by mobile and code, plus requesting that code.
 */
package com.valretec.mohusou.mvp.presenter;

public interface DynamicLoginPresenter {
    void getList(String L_mobile, String L_code);

    void getCode(String phone, String num);
}
