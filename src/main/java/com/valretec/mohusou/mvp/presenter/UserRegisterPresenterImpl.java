/*
 * Drives user registration: it forwards the registration and verification-code requests to the
 * model, passing itself as the listener, so replies come back through doSuccess and doFailure
 * keyed by the request code `what`. A 290 reply is parsed into a UserRegisterBean and a 292 reply
 * into a list of UserVerificationCodeBean, and each goes to the view. A 290 failure maps the
 * server's info text to a toast. The two Subscription fields keep the latest requests so onDestroy
 * can cancel them. A view must be attached with attachView before any reply arrives, because mView
 * is used directly.
 */
package com.valretec.mohusou.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.valretec.mohusou.mvp.entity.bean.UserRegisterBean;
import com.valretec.mohusou.mvp.entity.bean.UserVerificationCodeBean;
import com.valretec.mohusou.mvp.model.UserRegisterModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.UserRegisterView;
import com.valretec.mohusou.utils.GsonUtil;
import com.valretec.mohusou.utils.ToastUtil;

import java.util.List;

import rx.Subscription;

/**
 * 用户注册
 */
public class UserRegisterPresenterImpl extends BasePresenterImpl<UserRegisterView> implements UserRegisterPresenter {

    private UserRegisterModel userRegisterModel;
    private Subscription subscription;
    private Subscription codeSubscription;

    public UserRegisterPresenterImpl(UserRegisterModel userRegisterModel) {
        this.userRegisterModel = userRegisterModel;
    }

    @Override
    public void getList(String user_name, String user_mobile, String TxtCaptcha, String user_pswd) {
        // Only the latest registration request is kept. A second call replaces the reference, so
        // onDestroy cancels only the most recent one.
        subscription = userRegisterModel.getList(this, user_name, user_mobile, TxtCaptcha, user_pswd);
    }

    @Override
    public void getCode(String mobile, String type) {
        codeSubscription = userRegisterModel.getCode(this, mobile, type);
    }

    @Override
    public void onDestroy() {
        // The base onDestroy calls mView.questFinish first, then both requests are unsubscribed.
        super.onDestroy();
        unSub(subscription);
        unSub(codeSubscription);
    }

    @Override
    public void doSuccess(String data, String info, int status, int what) {
        // The base doSuccess does nothing, so the switch below is the only handling.
        super.doSuccess(data, info, status, what);
        switch (what) {
            case 290:
                UserRegisterBean userRegisterBean = GsonUtil.getInstance().json2Bean(data, UserRegisterBean.class);
                mView.getList(userRegisterBean);
                break;

            case 292:
                List<UserVerificationCodeBean> list = GsonUtil.getInstance().json2List(data, new TypeToken<List<UserVerificationCodeBean>>() {}.getType());
                mView.getCode(list);
                break;
        }
    }

    @Override
    public void doFailure(String data, String info, int status, int what) {
        // The base call ends loading via questFinish before any message is chosen.
        super.doFailure(data, info, status, what);
        switch (what) {
            case 290:
                // The checks run in order "校验码", then "已存在", then "用户", and the first match wins.
                // Info matching none of them shows no toast, and info must be non-null here or
                // contains throws.
                if (info.contains("校验码")) {
                    ToastUtil.show("校验码错误，请仔细查看校验码!");
                } else if (info.contains("已存在")) {
                    ToastUtil.show("手机号码已存在!");
                } else if (info.contains("用户")) {
                    ToastUtil.show("用户名已存在，填写其他用户名!");
                }
                break;
        }
    }
}
