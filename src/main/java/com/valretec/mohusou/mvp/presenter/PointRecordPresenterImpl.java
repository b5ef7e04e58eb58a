/*
 * Requests point records through the model, with this presenter as the callback. On success it
 * parses the JSON data into a list of record beans and hands that list to the view. In onDestroy,
 * the subscription from the latest request goes to unSub after the base cleanup.
 */
package com.valretec.mohusou.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.valretec.mohusou.mvp.entity.bean.PointRecordBean;
import com.valretec.mohusou.mvp.model.PointRecordModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.PointRecordView;
import com.valretec.mohusou.utils.GsonUtil;

import java.util.List;

import rx.Subscription;

public class PointRecordPresenterImpl extends BasePresenterImpl<PointRecordView> implements PointRecordPresenter {

    private Subscription subscription;
    private PointRecordModel pointRecordModel;

    public PointRecordPresenterImpl(PointRecordModel pointRecordModel) {
        this.pointRecordModel = pointRecordModel;
    }


    @Override
    public void getList(String uid, String token, String p) {
        // Overwriting the field drops any earlier subscription reference, so only this call can be
        // released later.
        subscription =  pointRecordModel.getList(this, uid,  token, p);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSub(subscription);
    }


    @Override
    public void doSuccess(String data, String info, int status, int requestWhat) {
        super.doSuccess(data, info, status, requestWhat);
        // Only request code 4113 is handled here; other codes reach just the base handler.
        switch (requestWhat) {
            case 4113:
                List<PointRecordBean> list = GsonUtil.getInstance().json2List(data, new TypeToken<List<PointRecordBean>>(){}.getType());
                mView.getList(list);
                break;
        }

    }
}
