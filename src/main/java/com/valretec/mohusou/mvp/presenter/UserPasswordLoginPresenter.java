package com.valretec.mohusou.mvp.presenter;

/**
 * Contract for logging in with a name and password.
 */
public interface UserPasswordLoginPresenter {
    void getList(String L_name, String L_pswd);
}
