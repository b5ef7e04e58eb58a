/*
 * Forwards product-list queries to the model and, on success, parses the response into a single
 * product list object for the view. onDestroy runs the base cleanup first and then passes the
 * stored subscription to unSub.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mvp.entity.obj.ProductListBeanObj;
import com.valretec.mohusou.mvp.model.ProductListModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.ProductListView;
import com.valretec.mohusou.utils.GsonUtil;

import rx.Subscription;

public class ProductListPresenterImpl extends BasePresenterImpl<ProductListView> implements ProductListPresenter {

    /**产品列表*/

    private Subscription subscription;
    private ProductListModel productListModel;

    public ProductListPresenterImpl(ProductListModel productListModel) {
        this.productListModel = productListModel;
    }


    @Override
    public void getList(String uid, String nums, String p, String classid, String odby) {
        subscription = productListModel.getList(this, uid,  nums, p, classid, odby);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSub(subscription);
    }


    @Override
    public void doSuccess(String data, String info, int status, int requestWhat) {
        super.doSuccess(data, info, status, requestWhat);
        // There is no requestWhat switch here, so every successful callback is parsed as a product
        // list object.
        ProductListBeanObj productListBeanObj = GsonUtil.getInstance().json2Bean(data, ProductListBeanObj.class);
        mView.getList(productListBeanObj);

    }
}
