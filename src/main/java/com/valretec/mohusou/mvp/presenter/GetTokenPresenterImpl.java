/*
 * Presenter that sends mobile and password to GetTokenModel, keeps the Subscription for onDestroy
 * to cancel, and on success page 4131 parses the data into a GetTokenBean for the view.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mvp.entity.bean.GetTokenBean;
import com.valretec.mohusou.mvp.model.GetTokenModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.GetTokenView;
import com.valretec.mohusou.utils.GsonUtil;

import rx.Subscription;

public class GetTokenPresenterImpl extends BasePresenterImpl<GetTokenView> implements GetTokenPresenter {
    private Subscription subscription;
    private GetTokenModel getTokenModel;

    public GetTokenPresenterImpl(GetTokenModel getTokenModel) {
        this.getTokenModel = getTokenModel;
    }

    @Override
    public void getList(String userMobile, String password) {
        // A repeat call replaces the stored Subscription, so only the latest request is cancelled
        // on destroy.
        subscription = getTokenModel.getList(this,userMobile,password);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSub(subscription);
    }

    @Override
    public void doSuccess(String data, String what, int type, int page) {
        super.doSuccess(data, what, type, page);
        switch (page){
            case 4131:
                GetTokenBean getTokenBean = GsonUtil.getInstance().json2Bean(data, GetTokenBean.class);
                mView.getList(getTokenBean);
                break;

        }
    }

    @Override
    public void doFailure(String data, String what, int type, int page) {
        // Adds nothing to the base failure handling, so no failure reaches the view from this
        // class.
        super.doFailure(data, what, type, page);
    }
}
