/*
 * One callback that hands a list of SeekRecordsBean to the screen, plus questFinish.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.bean.SeekRecordsBean;
import com.valretec.mohusou.mvp.view.base.BaseView;

import java.util.List;

public interface SeekRecordsView extends BaseView {
    void getList(List<SeekRecordsBean> data);
}
