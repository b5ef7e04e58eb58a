/*
 * Registers users in two steps: getCode posts mobile and type to getAuthcode under
 * HttpUrl.getUrlPort(), and getList then posts the user name, phone, code and password to reg.
 * Both methods write to the same inherited baseMap.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class UserRegisterModelImpl extends BaseModelImpl implements UserRegisterModel {
    @Override
    public Subscription getList(OnHttpResListener onHttpResListener, String username, String phone, String code, String pswd) {
        getBaseMap();
        // The arguments are renamed into the server's keys here, for example phone becomes
        // user_mobile and code becomes TxtCaptcha.
        baseMap.put("user_name", username);
        baseMap.put("user_mobile", phone);
        baseMap.put("TxtCaptcha", code);
        baseMap.put("user_pswd", pswd);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "reg")
                .setOnHttpListener(onHttpResListener)
                .setRequestParams(baseMap)
                .setRequestName("用户注册")
                .setWhat(290)
                .build()
                .RxSendPost();
    }

    @Override
    public Subscription getCode(OnHttpResListener onHttpResListener, String phone, String type) {
        getBaseMap();
        // This sends the same mobile and type keys as PhoneCodeModeImpl, but to a URL built from
        // HttpUrl, and the reply is tagged 292.
        baseMap.put("mobile", phone);
        baseMap.put("type", type);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "getAuthcode")
                .setOnHttpListener(onHttpResListener)
                .setRequestParams(baseMap)
                .setRequestName("用户注册发送验证码")
                .setWhat(292)
                .build()
                .RxSendPost();
    }
}
