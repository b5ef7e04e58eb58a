/*
 * Presenter that starts a parameterless list request on EnterpriseTitleModel, stores the
 * Subscription so onDestroy can cancel it, and on success page 1110 parses the data into an
 * EnterTitleBeanObj for the view.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mvp.entity.obj.EnterTitleBeanObj;
import com.valretec.mohusou.mvp.model.EnterpriseTitleModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.EnterpriseTitleView;
import com.valretec.mohusou.utils.GsonUtil;

import rx.Subscription;

public class EnterpriseTitlePresenterImpl extends BasePresenterImpl<EnterpriseTitleView> implements EnterpriseTitlePresenter {
    private Subscription subscription;
    private EnterpriseTitleModel enterpriseModel;

    public EnterpriseTitlePresenterImpl(EnterpriseTitleModel enterpriseModel) {
        this.enterpriseModel = enterpriseModel;
    }

    @Override
    public void getList() {
        subscription = enterpriseModel.getList(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSub(subscription);
    }

    @Override
    public void doSuccess(String data, String what, int type, int page) {
        super.doSuccess(data, what, type, page);
        // Only page 1110 reaches the view; any other code falls through the switch after the base
        // handling, and failures get only the inherited handling.
        switch (page) {

            case 1110:
                EnterTitleBeanObj EnterTitleBean = GsonUtil.getInstance().json2Bean(data,EnterTitleBeanObj.class);
                mView.getList(EnterTitleBean);
                break;

        }
    }
}
