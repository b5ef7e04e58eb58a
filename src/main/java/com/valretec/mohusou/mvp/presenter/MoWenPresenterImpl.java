/*
 * Presenter that passes five query strings to the model, keeps the Subscription for onDestroy to
 * cancel, and on success page 273 parses the data into a NewsBeanObj for the view.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mvp.entity.obj.NewsBeanObj;
import com.valretec.mohusou.mvp.model.MoWenModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.MoWenView;
import com.valretec.mohusou.utils.GsonUtil;

import rx.Subscription;

public class MoWenPresenterImpl extends BasePresenterImpl<MoWenView> implements MoWenPresenter {
    private Subscription subscription;
    /**
     * Named exactly like its type; in MoWenModel.getList below, Java resolves the name to this
     * field rather than the type, so the call is an instance call.
     */
    private MoWenModel MoWenModel;

    public MoWenPresenterImpl(MoWenModel MoWenModel) {
        this.MoWenModel = MoWenModel;
    }

    @Override
    public void getList(String uid, String portal, String nums, String p, String cid) {

        subscription = MoWenModel.getList(this,uid,portal,nums,p,cid);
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

            case 273:  //文章
                NewsBeanObj NewsBeanObj = GsonUtil.getInstance().json2Bean(data, NewsBeanObj.class);
                mView.getList(NewsBeanObj);
                break;
        }
    }
}
