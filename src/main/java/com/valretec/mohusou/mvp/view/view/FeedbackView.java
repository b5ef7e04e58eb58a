/*
 * One callback with no data, besides questFinish inherited from BaseView.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.view.base.BaseView;

public interface FeedbackView extends BaseView {
    void getList();
}
