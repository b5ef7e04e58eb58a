/*
 * Contract for loading the icon list for a given natureid.
 */
package com.valretec.mohusou.mvp.presenter;

public interface EnterIconPresenter {
    void getList(String natureid);
}
