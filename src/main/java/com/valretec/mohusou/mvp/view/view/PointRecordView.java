/*
 * One callback that hands a list of PointRecordBean to the screen, plus questFinish.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.bean.PointRecordBean;
import com.valretec.mohusou.mvp.view.base.BaseView;

import java.util.List;

public interface PointRecordView extends BaseView {
    void getList(List<PointRecordBean> data);
}
