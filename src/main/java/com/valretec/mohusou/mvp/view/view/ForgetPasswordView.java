/*
 * Two callbacks with no data, plus questFinish inherited from BaseView.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.view.base.BaseView;

public interface ForgetPasswordView extends BaseView {
    void getForgetPassword();

    void getCode();
}
