/*
 * Presenter that submits feedback through FeedBackModel and keeps the Subscription so onDestroy
 * can cancel it. Neither doSuccess nor doFailure is overridden, so results get only the inherited
 * handling and nothing in this class calls the view.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mvp.model.FeedBackModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.FeedbackView;

import rx.Subscription;

public class FeedbackPresenterImpl extends BasePresenterImpl<FeedbackView> implements FeedbackPresenter {

    private Subscription subscription;
    private FeedBackModel feedBackModel;

    public FeedbackPresenterImpl(FeedBackModel feedBackModel) {
        this.feedBackModel = feedBackModel;
    }

    @Override
    public void getList(String uid, String token, String fback_title, String fback_phone, String fback_txt) {
        subscription = feedBackModel.getList(this,uid,token,fback_title,fback_phone,fback_txt);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSub(subscription);
    }


}
