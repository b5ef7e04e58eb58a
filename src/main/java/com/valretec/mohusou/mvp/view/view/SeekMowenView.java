/*
 * One callback with a list of NewsBean for the screen, besides BaseView's questFinish.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.bean.NewsBean;
import com.valretec.mohusou.mvp.view.base.BaseView;

import java.util.List;

public interface SeekMowenView extends BaseView {
    void getNewsList(List<NewsBean> data);
}
