/*
 * Runs the website search through the model and handles request code 546. A successful response is
 * parsed as one content list object, not as an array, and given to the view. A failure with status
 * 1 shows a no-results toast.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mvp.entity.bean.SeekContentListBean;
import com.valretec.mohusou.mvp.model.SeekWebsiteModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.SeekWebsiteView;
import com.valretec.mohusou.utils.GsonUtil;
import com.valretec.mohusou.utils.ToastUtil;

import rx.Subscription;

public class SeekWebsitePresenterImpl extends BasePresenterImpl<SeekWebsiteView> implements SeekWebsitePresenter {
    /**
     * 关联网址查询
     **/

    private Subscription subscription;
    private SeekWebsiteModel seekContentModel;

    public SeekWebsitePresenterImpl(SeekWebsiteModel seekContentModel) {
        this.seekContentModel = seekContentModel;
    }


    @Override
    public void getList(String so,String p, String uid) {
        subscription = seekContentModel.getList(this, so, p, uid );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the latest search subscription after the base cleanup.
        unSub(subscription);
    }


    @Override
    public void doSuccess(String data, String info, int status, int requestWhat) {
        super.doSuccess(data, info, status, requestWhat);
        switch (requestWhat) {
            case 546:
                // Uses json2Bean because this response is read as a single wrapper object, whereas
                // the other search presenters read lists.
                SeekContentListBean seekContentBeanObj = GsonUtil.getInstance().json2Bean(data, SeekContentListBean.class);
                mView.getList(seekContentBeanObj);
                break;
        }
    }

    @Override
    public void doFailure(String data, String info, int status, int requestWhat) {
        super.doFailure(data, info, status, requestWhat);
        switch (requestWhat) {
            case 546:
                // Other failure statuses show nothing beyond the base handling.
                if(status == 1) {
                    ToastUtil.show("没有任何搜索结果");
                }

                break;

        }
    }
}
