/*
 * Presenter that starts a parameterless request on MoWenTitleModel, keeps the Subscription so
 * onDestroy can cancel it, and on success page 2184 parses the data into a MoWenTitleBeanObj for
 * the view.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mvp.entity.obj.MoWenTitleBeanObj;
import com.valretec.mohusou.mvp.model.MoWenTitleModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.MoWenTitleView;
import com.valretec.mohusou.utils.GsonUtil;

import rx.Subscription;

public class MoWenTitlePresenterImpl extends BasePresenterImpl<MoWenTitleView>  implements MoWenTitlePresenter{
    private Subscription subscription;
    private MoWenTitleModel moWenTitleModel;

    public MoWenTitlePresenterImpl(MoWenTitleModel moWenTitleModel) {
        this.moWenTitleModel = moWenTitleModel;
    }

    @Override
    public void getList() {
        subscription = moWenTitleModel.getList(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSub(subscription);
    }

    @Override
    public void doSuccess(String data, String what, int type, int page) {
        super.doSuccess(data, what, type, page);

        // Other page codes get only the base handling.
        switch (page){

            case 2184:
                // The local shares the class's name; MoWenTitleBeanObj.class still compiles
                // because a class literal always takes a type name.
                MoWenTitleBeanObj  MoWenTitleBeanObj = GsonUtil.getInstance().json2Bean(data, MoWenTitleBeanObj.class);
                mView.getList(MoWenTitleBeanObj);
                break;
        }
    }
}
