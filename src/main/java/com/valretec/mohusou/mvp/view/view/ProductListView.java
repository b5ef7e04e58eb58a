/*
 * One callback that hands a ProductListBeanObj to the screen, besides BaseView's questFinish.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.obj.ProductListBeanObj;
import com.valretec.mohusou.mvp.view.base.BaseView;

public interface ProductListView extends BaseView {
    void getList(ProductListBeanObj data);
}
