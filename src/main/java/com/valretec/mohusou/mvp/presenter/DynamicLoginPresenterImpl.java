/*
 * Presenter for code-based login: getCode and getList each start a request on the
 * DynamicLoginModel, passing this presenter, and keep the Subscription that onDestroy cancels.
 * doSuccess runs the base handling, then branches on the page code; the login branch checks the
 * what text before trusting the data, so a reply counted as success can still end in an error
 * toast. doFailure adds a toast only for the login page with type 1.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mvp.entity.bean.UserPasswordLoginBean;
import com.valretec.mohusou.mvp.model.DynamicLoginModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.DynamicLoginView;
import com.valretec.mohusou.utils.GsonUtil;
import com.valretec.mohusou.utils.ToastUtil;

import rx.Subscription;

public class DynamicLoginPresenterImpl extends BasePresenterImpl<DynamicLoginView> implements DynamicLoginPresenter {
    private Subscription subscription;
    private Subscription codeSub;
    private DynamicLoginModel dynamicLoginModel;

    public DynamicLoginPresenterImpl(DynamicLoginModel dynamicLoginModel) {
        this.dynamicLoginModel = dynamicLoginModel;
    }

    @Override
    public void getList(String L_mobile, String L_code) {
        subscription = dynamicLoginModel.getList(this, L_mobile, L_code);
    }

    @Override
    public void getCode(String phone, String num) {
        codeSub = dynamicLoginModel.getCode(this, phone, num);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSub(subscription);
        unSub(codeSub);
    }

    @Override
    public void doSuccess(String data, String what, int type, int page) {
        super.doSuccess(data, what, type, page);
        // Page 392 is the login and 393 the code request. what must not be null, since contains
        // is called on it.
        switch (page) {
            case 393:
                // The code branch passes no data to the view; it only signals that the request
                // succeeded.
                mView.getCode();
                break;
            //动态登录
            case 392:
                //动态密码错误
                if (what.contains("动态")) {
                    ToastUtil.show("动态密码错误,请输入正确动态密码！");
                } else {
                    // Reached only when what lacks that text; the data is then parsed as a
                    // UserPasswordLoginBean and handed to the view.
                    UserPasswordLoginBean userPasswordLoginBean = GsonUtil.getInstance().json2Bean(data,UserPasswordLoginBean.class);
                    mView.getList(userPasswordLoginBean);
                }

                break;
        }
    }

    @Override
    public void doFailure(String data, String what, int type, int page) {
        super.doFailure(data, what, type, page);
        switch (page) {
            //动态登录
            case 392:
                if (type==1){
                    ToastUtil.show( "手机号或验证码错误" );
                }
                break;

        }
    }
}
