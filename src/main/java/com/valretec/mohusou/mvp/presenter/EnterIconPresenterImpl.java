/*
 * Presenter that asks EnterIconModel for the list for a natureid, keeps the Subscription for
 * onDestroy to cancel, and on success page 873 parses the data into an EnterpriseIconBeanObj for
 * the view. Other page codes only get the base handling.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mvp.entity.obj.EnterpriseIconBeanObj;
import com.valretec.mohusou.mvp.model.EnterIconModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.EnterIconView;
import com.valretec.mohusou.utils.GsonUtil;

import rx.Subscription;

public class EnterIconPresenterImpl extends BasePresenterImpl<EnterIconView> implements EnterIconPresenter {
    private Subscription subscription;
    private EnterIconModel enterIconModel;

    public EnterIconPresenterImpl(EnterIconModel enterIconModel) {
        this.enterIconModel = enterIconModel;
    }

    @Override
    public void getList(String natureid) {
        // A repeat call replaces the stored Subscription, so onDestroy cancels only the latest
        // one.
        subscription = enterIconModel.getList(this, natureid);
    }

    @Override
    protected void unSub(Subscription subscription) {
        super.unSub(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSub(subscription);
    }

    @Override
    public void doSuccess(String data, String what, int type, int page) {
        super.doSuccess(data, what, type, page);
        switch (page) {
            case 873:
                EnterpriseIconBeanObj enterpriseIconBeanObj = GsonUtil.getInstance().json2Bean(data,EnterpriseIconBeanObj.class);
                mView.getList(enterpriseIconBeanObj);
                break;
        }
    }

}
