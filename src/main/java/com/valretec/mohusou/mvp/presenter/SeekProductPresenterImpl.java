/*
 * Runs the product search through the model and matches its callbacks on request code 549. On
 * success it parses the JSON array into product list beans and passes them to the view. A failure
 * with status 1 shows a no-results toast. The stored subscription is released through unSub in
 * onDestroy.
 */
package com.valretec.mohusou.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.valretec.mohusou.mvp.entity.bean.ProductListBean;
import com.valretec.mohusou.mvp.model.SeekProductModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.SeekProductView;
import com.valretec.mohusou.utils.GsonUtil;
import com.valretec.mohusou.utils.ToastUtil;

import java.util.List;

import rx.Subscription;

public class SeekProductPresenterImpl extends BasePresenterImpl<SeekProductView> implements SeekProductPresenter{
    /**
     * 查询关联产品列表
     **/

    private Subscription subscription;
    private SeekProductModel seekProductModel;

    public SeekProductPresenterImpl(SeekProductModel seekProductModel) {
        this.seekProductModel = seekProductModel;
    }


    @Override
    public void getProductList(String so, String p, String city_id, String uid) {
        // The model receives this presenter first so it can report back through doSuccess and
        // doFailure.
        subscription = seekProductModel.getProductList(this,so,  p, city_id, uid );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSub(subscription);
    }


    @Override
    public void doSuccess(String data, String info, int status, int requestWhat) {
        super.doSuccess(data, info, status, requestWhat);
        switch (requestWhat) {
            case 549:
                // The TypeToken subclass carries List<ProductListBean>, so each element is built
                // as that bean.
                List<ProductListBean> productListBeanList = GsonUtil.getInstance().json2List(data, new TypeToken<List<ProductListBean>>(){}.getType());
                mView.getProductList(productListBeanList);
                break;
        }
    }

    @Override
    public void doFailure(String data, String info, int status, int requestWhat) {
        super.doFailure(data, info, status, requestWhat);
        switch (requestWhat) {
            case 549:
                // Failures with other statuses show no toast here.
                if (status == 1){
                    ToastUtil.show("没有任何搜索结果");
                }

                break;

        }
    }
}
