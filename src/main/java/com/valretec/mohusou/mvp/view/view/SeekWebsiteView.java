/*
 * One callback that hands a SeekContentListBean to the screen, besides BaseView's questFinish.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.bean.SeekContentListBean;
import com.valretec.mohusou.mvp.view.base.BaseView;

public interface SeekWebsiteView extends BaseView {
    void getList(SeekContentListBean data);
}
