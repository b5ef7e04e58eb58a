/*
 * Callbacks taking a UserPasswordLoginBean or no data, besides questFinish from BaseView.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.bean.UserPasswordLoginBean;
import com.valretec.mohusou.mvp.view.base.BaseView;

public interface DynamicLoginView extends BaseView {
    void getList(UserPasswordLoginBean data);

    void getCode();
}
