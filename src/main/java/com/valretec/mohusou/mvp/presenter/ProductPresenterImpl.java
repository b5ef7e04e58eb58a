/*
 * Loads the product category list through the model with this presenter as the callback. On
 * success it passes the parsed object to the view. The stored subscription is released through
 * unSub in onDestroy.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mvp.entity.obj.ProductBeanObj;
import com.valretec.mohusou.mvp.model.ProductModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.ProductView;
import com.valretec.mohusou.utils.GsonUtil;

import rx.Subscription;

public class ProductPresenterImpl extends BasePresenterImpl<ProductView> implements ProductPresenter {

    /**产品分类列表**/

    private Subscription subscription;
    private ProductModel productModel;

    public ProductPresenterImpl(ProductModel productModel) {
        this.productModel = productModel;
    }


    @Override
    public void getList() {
        // Replacing the field drops the earlier subscription reference, so onDestroy can release
        // only the latest call.
        subscription = productModel.getList(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSub(subscription);
    }


    @Override
    public void doSuccess(String data, String info, int status, int requestWhat) {
        super.doSuccess(data, info, status, requestWhat);
        // Only request code 564 is parsed and forwarded; any other code stops after the base
        // handler.
        switch (requestWhat) {
            case 564:
                ProductBeanObj productBeanObj = GsonUtil.getInstance().json2Bean(data, ProductBeanObj.class);
                mView.getList(productBeanObj);
                break;
        }

    }
}
