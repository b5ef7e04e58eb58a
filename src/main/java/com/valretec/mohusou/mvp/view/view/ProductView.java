/*
 * One callback that hands a ProductBeanObj to the screen, plus questFinish.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.obj.ProductBeanObj;
import com.valretec.mohusou.mvp.view.base.BaseView;

public interface ProductView extends BaseView {
    void getList(ProductBeanObj data);
}
