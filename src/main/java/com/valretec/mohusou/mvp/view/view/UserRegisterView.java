/*
 * Callbacks receiving a UserRegisterBean or a list of UserVerificationCodeBean, plus the
 * questFinish every BaseView declares.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.bean.UserRegisterBean;
import com.valretec.mohusou.mvp.entity.bean.UserVerificationCodeBean;
import com.valretec.mohusou.mvp.view.base.BaseView;

import java.util.List;

public interface UserRegisterView extends BaseView {
    void getList(UserRegisterBean data);

    void getCode(List<UserVerificationCodeBean> data);
}
