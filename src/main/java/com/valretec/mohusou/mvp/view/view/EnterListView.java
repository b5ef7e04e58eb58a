/*
 * One callback that hands an EnterListBeanObj to the screen, plus questFinish.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.obj.EnterListBeanObj;
import com.valretec.mohusou.mvp.view.base.BaseView;

public interface EnterListView extends BaseView {
    void getList(EnterListBeanObj data);
}
