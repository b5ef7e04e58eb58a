/*
 * One callback that hands a NewsBeanObj to the screen, plus questFinish.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.obj.NewsBeanObj;
import com.valretec.mohusou.mvp.view.base.BaseView;

public interface MoWenView extends BaseView {
    void getList(NewsBeanObj data);
}
