/*
 * Runs the news search through the model and handles its callbacks for request code 547. On
 * success it turns the JSON data into a list of news beans for the view. A failure with status 1
 * shows a no-results toast. onDestroy passes the most recent subscription to unSub after the base
 * cleanup.
 */
package com.valretec.mohusou.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.valretec.mohusou.mvp.entity.bean.NewsBean;
import com.valretec.mohusou.mvp.model.SeekMowenModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.SeekMowenView;
import com.valretec.mohusou.utils.GsonUtil;
import com.valretec.mohusou.utils.ToastUtil;

import java.util.List;

import rx.Subscription;

public class SeekMowenPresenterImpl extends BasePresenterImpl<SeekMowenView> implements SeekMowenPresenter {
    /**
     * 关联魔问查询
     **/

    private Subscription subscription;
    private SeekMowenModel seekMowenModel;

    public SeekMowenPresenterImpl(SeekMowenModel seekMowenModel) {
        this.seekMowenModel = seekMowenModel;
    }


    @Override
    public void getNewsList(String so,String p, String uid) {
        // Earlier subscriptions are no longer referenced once this is reassigned, so onDestroy
        // cannot release them.
        subscription = seekMowenModel.getNewsList(this, so, p, uid );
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
            case 547:
                // The anonymous TypeToken keeps List<NewsBean> at runtime, so the parser can build
                // typed items.
                List<NewsBean> resultBeanList = GsonUtil.getInstance().json2List(data, new TypeToken<List<NewsBean>>(){}.getType());
                mView.getNewsList(resultBeanList);
                break;
        }
    }

    @Override
    public void doFailure(String data, String info, int status, int requestWhat) {
        super.doFailure(data, info, status, requestWhat);
        switch (requestWhat) {
            case 547:
                // Any other status on this request gets only the base failure handling.
                if (status == 1){
                    ToastUtil.show("没有任何搜索结果");
                }

                break;

        }
    }
}
