/*
 * Contract for a list query by uid, portal, nums, p, cid.
 */
package com.valretec.mohusou.mvp.presenter;

public interface MoWenPresenter {
    void getList(String uid, String portal, String nums, String p, String cid);
}
