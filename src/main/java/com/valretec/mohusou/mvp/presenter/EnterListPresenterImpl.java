/*
 * Presenter that forwards the five list arguments to EnterListModel, keeps the returned
 * Subscription for onDestroy to cancel, and on success page 327 parses the data into an
 * EnterListBeanObj for the view. Failures get only the inherited handling.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mvp.entity.obj.EnterListBeanObj;
import com.valretec.mohusou.mvp.model.EnterListModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.EnterListView;
import com.valretec.mohusou.utils.GsonUtil;

import rx.Subscription;

public class EnterListPresenterImpl extends BasePresenterImpl<EnterListView> implements EnterListPresenter {
    private Subscription subscription;
    private EnterListModel enterListModel;

    public EnterListPresenterImpl(EnterListModel enterListModel) {
        this.enterListModel = enterListModel;
    }

    @Override
    protected void unSub(Subscription subscription) {
        super.unSub(subscription);
    }

    @Override
    public void getList(String uid, String nums, String p, String natureid, String odby) {
        // Arguments pass through in their declared order, with this presenter added as the first
        // argument to the model.
        subscription = enterListModel.getList(this, uid, nums, p, natureid, odby);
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
            case 327:
                EnterListBeanObj EnterpriseBeanOBj = GsonUtil.getInstance().json2Bean(data,EnterListBeanObj.class);
                mView.getList(EnterpriseBeanOBj);
                break;
        }
    }
}
