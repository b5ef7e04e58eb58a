/*
 * Contract for loading a product list filtered by class, page and ordering.
 */
package com.valretec.mohusou.mvp.presenter;

public interface ProductListPresenter {

    void getList(String uid, String nums, String p, String classid, String odby);

}
