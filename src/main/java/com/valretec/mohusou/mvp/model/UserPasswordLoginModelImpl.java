/*
 * Logs in by posting L_name and L_pswd to login under HttpUrl.getUrlPort(), with the reply going
 * to the given listener.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class UserPasswordLoginModelImpl extends BaseModelImpl implements UserPasswordLoginModel{
    @Override
    public Subscription getList(OnHttpResListener onHttpResListener, String L_name, String L_pswd) {
        getBaseMap();
        // The server receives the argument names as they are written here, so these key strings
        // must stay as they are.
        baseMap.put("L_name", L_name);
        baseMap.put("L_pswd", L_pswd);

        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "login")
                .setOnHttpListener(onHttpResListener)
                .setRequestParams(baseMap)
                .setRequestName("账户密码登录")
                .setWhat(307)
                .build()
                .RxSendPost();
    }
}
