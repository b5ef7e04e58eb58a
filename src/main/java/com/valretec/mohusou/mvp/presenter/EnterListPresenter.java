/*
 * Contract for a list query by uid, nums, p, natureid, odby.
 */
package com.valretec.mohusou.mvp.presenter;

public interface EnterListPresenter {
    void getList(String uid, String nums, String p, String natureid, String odby);
}
