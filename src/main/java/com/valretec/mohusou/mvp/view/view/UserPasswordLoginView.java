/*
 * Callbacks receiving one UserPasswordLoginBean or a list of them, besides the questFinish every
 * BaseView declares.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.bean.UserPasswordLoginBean;
import com.valretec.mohusou.mvp.view.base.BaseView;

import java.util.List;

public interface UserPasswordLoginView extends BaseView {
    void getList(UserPasswordLoginBean data);

    void getMima(List<UserPasswordLoginBean> data);
}
