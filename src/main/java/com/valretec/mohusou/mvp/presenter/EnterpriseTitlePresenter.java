/*
 * Contract for one parameterless request that loads a list.
 */
package com.valretec.mohusou.mvp.presenter;

public interface EnterpriseTitlePresenter {
    void getList();
}
