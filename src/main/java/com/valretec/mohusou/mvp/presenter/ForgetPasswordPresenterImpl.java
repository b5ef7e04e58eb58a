/*
 * Presenter for password reset: getForgetPassword and getCode each start a request on
 * ForgetPasswordModel, passing this presenter, and keep separate Subscriptions that onDestroy
 * cancels. On success, page 321 calls the view's getForgetPassword and page 322 its getCode,
 * neither with any data. On failure only page 321 with type 1 shows a toast.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mvp.model.ForgetPasswordModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.ForgetPasswordView;
import com.valretec.mohusou.utils.ToastUtil;

import rx.Subscription;

public class ForgetPasswordPresenterImpl extends BasePresenterImpl<ForgetPasswordView> implements ForgetPasswordPresenter {
    private Subscription forgetSubscription;
    private Subscription codeSubscription;
    private ForgetPasswordModel forgetPasswordModel;

    public ForgetPasswordPresenterImpl(ForgetPasswordModel forgetPasswordModel) {
        this.forgetPasswordModel = forgetPasswordModel;
    }

    @Override
    public void getForgetPassword(String user_mobile,String TxtCaptcha,String user_pswd) {
        // The captcha and new password pass to the model as given; this presenter does no checks
        // on them.
        forgetSubscription = forgetPasswordModel.getForgetPassword(this,user_mobile,TxtCaptcha,user_pswd);
    }

    @Override
    public void getCode(String phone, String num) {
        codeSubscription = forgetPasswordModel.getCode(this,phone,num);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSub(forgetSubscription);
        unSub(codeSubscription);
    }

    @Override
    public void doSuccess(String data, String what, int type, int page) {
        super.doSuccess(data, what, type, page);
        switch (page){
            case 321:
                mView.getForgetPassword();
                break;
            case 322:
                mView.getCode();
                break;
        }
    }

    @Override
    public void doFailure(String data, String what, int type, int page) {
        super.doFailure(data, what, type, page);
        switch (page){
            case 321:
            // Other failure types on page 321, and any failure on page 322, show no toast beyond
            // the base handling.
            if (type==1){
                ToastUtil.show( "手机号或验证码错误" );
            }
                break;

        }
    }
}
