/*
 * Fetches a page of a user's search history through the model, passing uid, token and page on
 * unchanged. On success it parses the JSON into a list of history beans for the view. The
 * subscription is handed to unSub on destroy.
 */
package com.valretec.mohusou.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.valretec.mohusou.mvp.entity.bean.SeekRecordsBean;
import com.valretec.mohusou.mvp.model.SeekRecordsModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.SeekRecordsView;
import com.valretec.mohusou.utils.GsonUtil;

import java.util.List;

import rx.Subscription;

public class SeekRecordsPresenterImpl extends BasePresenterImpl<SeekRecordsView> implements SeekRecordsPresenter {

    /**查询历史记录*/

    private Subscription subscription;
    private SeekRecordsModel seekRecordsModel;

    public SeekRecordsPresenterImpl(SeekRecordsModel seekRecordsModel) {
        this.seekRecordsModel = seekRecordsModel;
    }


    @Override
    public void getList(String uid, String token, String p) {
        subscription =  seekRecordsModel.getList(this, uid,  token, p);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup; only the subscription from the last getList call is
        // released.
        unSub(subscription);
    }


    @Override
    public void doSuccess(String data, String info, int status, int requestWhat) {
        super.doSuccess(data, info, status, requestWhat);
        switch (requestWhat) {
            // Only request code 4114 reaches the view; other codes go no further than the base
            // handler.
            case 4114:
                List<SeekRecordsBean> list = GsonUtil.getInstance().json2List(data, new TypeToken<List<SeekRecordsBean>>(){}.getType());
                mView.getList(list);
                break;
        }

    }
}
