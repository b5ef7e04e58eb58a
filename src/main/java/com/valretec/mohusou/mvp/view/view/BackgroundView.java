/*
 * Callbacks a presenter calls on its screen: one with a list of BackgroundBean and one with a
 * UserPasswordLoginBean, plus BaseView's questFinish.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.bean.BackgroundBean;
import com.valretec.mohusou.mvp.entity.bean.UserPasswordLoginBean;
import com.valretec.mohusou.mvp.view.base.BaseView;

import java.util.List;

public interface BackgroundView extends BaseView {
    void getList(List<BackgroundBean> data);

    void getUserInfo(UserPasswordLoginBean data);
}
