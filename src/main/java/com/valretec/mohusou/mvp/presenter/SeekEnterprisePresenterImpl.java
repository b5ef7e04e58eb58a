/*
 * Runs the enterprise search through the model and reacts to its callbacks for request code 548.
 * On success it parses the JSON data into a list of enterprise beans for the view. A failure with
 * status 1 shows a no-results toast. The latest subscription is released through unSub when the
 * presenter is destroyed.
 */
package com.valretec.mohusou.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.valretec.mohusou.mvp.entity.bean.EnterListBean;
import com.valretec.mohusou.mvp.model.SeekEnterpriseModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.SeekEnterpriseView;
import com.valretec.mohusou.utils.GsonUtil;
import com.valretec.mohusou.utils.ToastUtil;

import java.util.List;

import rx.Subscription;

public class SeekEnterprisePresenterImpl extends BasePresenterImpl<SeekEnterpriseView> implements SeekEnterprisePresenter{
    /**
     * 关联企业查询
     **/

    private Subscription subscription;
    private SeekEnterpriseModel seekEnterpriseModel;

    public SeekEnterprisePresenterImpl(SeekEnterpriseModel seekEnterpriseModel) {
        this.seekEnterpriseModel = seekEnterpriseModel;
    }


    @Override
    public void getEnterpriseList(String so, String p, String city_id, String uid) {
        // Arguments keep the interface order, with this presenter put first as the callback.
        subscription = seekEnterpriseModel.getEnterpriseList(this,so,  p, city_id, uid );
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
            case 548:
                // The anonymous TypeToken keeps List<EnterListBean> at runtime so the parser can
                // build typed elements.
                List<EnterListBean> resultBeanList = GsonUtil.getInstance().json2List(data, new TypeToken<List<EnterListBean>>(){}.getType());
                mView.getEnterpriseList(resultBeanList);
                break;
        }
    }

    @Override
    public void doFailure(String data, String info, int status, int requestWhat) {
        super.doFailure(data, info, status, requestWhat);
        switch (requestWhat) {
            case 548:
                // Other failure statuses for this request show nothing beyond what the base
                // handler does.
                if (status == 1){
                    ToastUtil.show("没有任何搜索结果");
                }

                break;

        }
    }
}
