/*
 * Contract for loading the product category list, taking no parameters.
 */
package com.valretec.mohusou.mvp.presenter;

public interface ProductPresenter {

    void getList();

}
