/*
 * One callback that hands a list of ProductListBean to the screen, plus questFinish.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.bean.ProductListBean;
import com.valretec.mohusou.mvp.view.base.BaseView;

import java.util.List;

public interface SeekProductView extends BaseView {
    void getProductList(List<ProductListBean> data);
}
