/*
 * Lifecycle contract for presenters: create, bind a view, and tear down with the screen.
 */
package com.valretec.mohusou.mvp.presenter.base;

import android.support.annotation.NonNull;

import com.valretec.mohusou.mvp.view.base.BaseView;

/**
 * presenter 基类
 */
public interface BasePresenter {

    void onCreate();

    void attachView(@NonNull BaseView view);

    void onDestroy();
}
