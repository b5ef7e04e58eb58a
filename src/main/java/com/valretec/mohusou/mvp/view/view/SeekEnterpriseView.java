/*
 * One callback that hands a list of EnterListBean to the screen, plus questFinish.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.bean.EnterListBean;
import com.valretec.mohusou.mvp.view.base.BaseView;

import java.util.List;

public interface SeekEnterpriseView extends BaseView {
    void getEnterpriseList(List<EnterListBean> data);
}
