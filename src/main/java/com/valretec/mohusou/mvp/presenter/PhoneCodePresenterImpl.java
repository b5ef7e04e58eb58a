/*
 * Hands phone-code requests to the model, passing itself as the callback, and keeps the returned
 * subscription so onDestroy can release it through unSub; successes go only to the base handler.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mvp.model.PhoneCodeModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.PhoneCodeView;

import rx.Subscription;

public class PhoneCodePresenterImpl extends BasePresenterImpl<PhoneCodeView> implements PhoneCodePresenter {

    /**
     * Holds only the latest request, so after a second getList call only that one is released on
     * destroy.
     */
    Subscription subscription;
    PhoneCodeModel phoneCodeModel;

    public PhoneCodePresenterImpl(PhoneCodeModel phoneCodeModel) {
        this.phoneCodeModel = phoneCodeModel;
    }


    @Override
    public void getList(String mobile, String type) {
        subscription = phoneCodeModel.getList(this, mobile, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSub(subscription);
    }


    @Override
    public void doSuccess(String data, String info, int status, int requestWhat) {
        super.doSuccess(data, info, status, requestWhat);
    }
}
