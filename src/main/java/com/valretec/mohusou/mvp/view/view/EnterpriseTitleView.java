/*
 * One callback that hands an EnterTitleBeanObj to the screen, besides BaseView's questFinish.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.obj.EnterTitleBeanObj;
import com.valretec.mohusou.mvp.view.base.BaseView;

public interface EnterpriseTitleView extends BaseView {
    void getList(EnterTitleBeanObj data);
}
