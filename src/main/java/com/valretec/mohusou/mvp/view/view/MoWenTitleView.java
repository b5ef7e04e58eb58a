/*
 * One callback that hands a MoWenTitleBeanObj to the screen, besides BaseView's questFinish.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.obj.MoWenTitleBeanObj;
import com.valretec.mohusou.mvp.view.base.BaseView;

public interface MoWenTitleView extends BaseView {
    void getList(MoWenTitleBeanObj data);
}
