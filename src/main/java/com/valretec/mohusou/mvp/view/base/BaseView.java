package com.valretec.mohusou.mvp.view.base;

/**
 * view 基类
 */
public interface BaseView {
    /**
     * A request has ended (success, failure or error): the view stops its loading state.
     */
    void questFinish();
}
