/*
 * Presenter that starts background-list and user-info requests on a BackgroundModel and turns the
 * JSON replies into beans for the BackgroundView. Each request method hands the model this
 * presenter and keeps the returned Subscription, which onDestroy cancels through unSub. doSuccess
 * and doFailure first run the base handling, then branch on the page code, and codes they don't
 * list get nothing more here.
 */
package com.valretec.mohusou.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.valretec.mohusou.mvp.entity.bean.BackgroundBean;
import com.valretec.mohusou.mvp.entity.bean.UserPasswordLoginBean;
import com.valretec.mohusou.mvp.model.BackgroundModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.BackgroundView;
import com.valretec.mohusou.utils.GsonUtil;
import com.valretec.mohusou.utils.ToastUtil;

import java.util.List;

import rx.Subscription;

public class BackgroundPresenterImpl extends BasePresenterImpl<BackgroundView> implements BackgroundPresenter {

    private BackgroundModel backgroundModel;
    private Subscription subscription;
    private Subscription UserInfuSubscription;

    public BackgroundPresenterImpl(BackgroundModel backgroundModel) {
        this.backgroundModel = backgroundModel;
    }

    @Override
    public void getList() {

        subscription = backgroundModel.getList(this);
    }

    @Override
    public void getUserInfo(String UI_nname, String UI_cname, String UI_ename, String UI_imgurl, String UI_email, String UI_address, String UI_uid, String UI_loginToken, String UI_readme, String UI_imgurl_c) {
        // The ten strings are forwarded unchanged and in the same order, so the model's parameter
        // order must match this one.
        UserInfuSubscription = backgroundModel.getUserInfo(this, UI_nname, UI_cname, UI_ename, UI_imgurl, UI_email, UI_address, UI_uid, UI_loginToken, UI_readme, UI_imgurl_c);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSub(subscription);
        unSub(UserInfuSubscription);
    }

    @Override
    public void doSuccess(String data, String what, int type, int page) {
        super.doSuccess(data, what, type, page);
        switch (page) {
            //获取用户信息
            case 342:
                UserPasswordLoginBean userPasswordLoginBean = GsonUtil.getInstance().json2Bean(data,UserPasswordLoginBean.class);
                mView.getUserInfo(userPasswordLoginBean);
                break;

            case 360:
                // The anonymous TypeToken subclass keeps the generic element type at runtime so
                // Gson builds BackgroundBean items; the cast to List is unchecked.
                List<BackgroundBean> list = (List<BackgroundBean>) GsonUtil.getInstance().json2List(data,new TypeToken<List<BackgroundBean>>(){}.getType());
                mView.getList(list);
                break;

        }
    }

    @Override
    public void doFailure(String data, String what, int type, int page) {
        super.doFailure(data, what, type, page);
        switch (page) {
            case 342:
                // Only a failure with type 1 toasts the expired-identity message; other types on
                // page 342 show nothing beyond the base handling.
                if (type==1){
                    ToastUtil.show( "身份过期,请重新登录!" );
                }
                break;


        }
    }
}
