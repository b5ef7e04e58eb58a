/*
 * One callback that hands an EnterpriseIconBeanObj to the screen, besides BaseView's questFinish.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.obj.EnterpriseIconBeanObj;
import com.valretec.mohusou.mvp.view.base.BaseView;

public interface EnterIconView extends BaseView {
    void getList(EnterpriseIconBeanObj data);
}
