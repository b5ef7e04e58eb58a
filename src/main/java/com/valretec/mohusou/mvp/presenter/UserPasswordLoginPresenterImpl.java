/*
 * Sends name-and-password logins through the model and turns results for request code 307 into
 * view calls. A success response is checked for the text user_id. Without it, the data is parsed
 * as a list of user beans and sent to getMima. With it, the data is parsed as one user bean and
 * sent to getList. A failure with status 1 shows a wrong phone-or-password toast.
 */
package com.valretec.mohusou.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.valretec.mohusou.mvp.entity.bean.UserPasswordLoginBean;
import com.valretec.mohusou.mvp.model.UserPasswordLoginModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.UserPasswordLoginView;
import com.valretec.mohusou.utils.GsonUtil;
import com.valretec.mohusou.utils.ToastUtil;

import java.util.List;

import rx.Subscription;

public class UserPasswordLoginPresenterImpl extends BasePresenterImpl<UserPasswordLoginView> implements UserPasswordLoginPresenter {

    private Subscription subscription;
    private UserPasswordLoginModel userPasswordLoginModel;

    public UserPasswordLoginPresenterImpl(UserPasswordLoginModel userPasswordLoginModel) {
        this.userPasswordLoginModel = userPasswordLoginModel;
    }


    @Override
    public void getList(String L_name, String L_pswd) {
        subscription = userPasswordLoginModel.getList(this, L_name, L_pswd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only the latest login request, after the base cleanup.
        unSub(subscription);
    }


    @Override
    public void doSuccess(String data, String info, int status, int requestWhat) {
        super.doSuccess(data, info, status, requestWhat);
        switch (requestWhat) {
            case 307:
                // A response without "user_id" is a list, otherwise a single user object
                boolean isConId = data.contains("user_id");
                // The check is a plain substring test on the raw JSON, so user_id appearing
                // anywhere, even inside a value, selects the single-object branch; data must be
                // non-null here.
                if (!isConId) {
                    List<UserPasswordLoginBean> list = GsonUtil.getInstance().json2List(data, new TypeToken<List<UserPasswordLoginBean>>() {
                    }.getType());
                    mView.getMima(list);
                } else {
                    UserPasswordLoginBean userPasswordLoginBean = GsonUtil.getInstance().json2Bean(data, UserPasswordLoginBean.class);
                    mView.getList(userPasswordLoginBean);
                }
                break;
        }

    }


    @Override
    public void doFailure(String data, String info, int status, int requestWhat) {
        super.doFailure(data, info, status, requestWhat);
        switch (requestWhat) {
            case 307:
                // Other statuses on a failed login show no toast here.
                if (status == 1) {
                    ToastUtil.show("手机号或密码错误");
                }
                break;
        }
    }


}
