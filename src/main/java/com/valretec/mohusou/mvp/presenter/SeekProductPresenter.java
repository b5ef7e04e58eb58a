package com.valretec.mohusou.mvp.presenter;

/**
 * Contract for searching products by keyword, page, city and user.
 */
public interface SeekProductPresenter {
    void getProductList(String so,String p, String city_id, String uid);
}
