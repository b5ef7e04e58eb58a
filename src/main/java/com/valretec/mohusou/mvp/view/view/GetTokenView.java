/*
 * One callback that hands a GetTokenBean to the screen, plus questFinish.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.bean.GetTokenBean;
import com.valretec.mohusou.mvp.view.base.BaseView;

public interface GetTokenView extends BaseView {
    void getList(GetTokenBean data);
}
