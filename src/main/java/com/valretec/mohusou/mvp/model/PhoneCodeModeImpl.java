/*
 * Asks for a verification code for a mobile number: it fills the inherited baseMap with the mobile
 * and type arguments and posts it through an HttpSender built for a fixed full URL.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class PhoneCodeModeImpl extends BaseModelImpl implements PhoneCodeModel{


    @Override
    public Subscription getList(OnHttpResListener onHttpResListener, String mobile, String type) {
        getBaseMap();
        baseMap.put("mobile", mobile);
        baseMap.put("type", type);
        // The request is tagged 1911 and reports to onHttpResListener, and the returned
        // Subscription lets the caller unsubscribe.
        return new HttpSender.Builder()
                .setRequestUrl("https://www.search-site.example/port/getAuthcode")
                .setRequestName("手机获取验证码")
                .setRequestParams(baseMap)
                .setWhat(1911)
                .setOnHttpListener(onHttpResListener)
                .build()
                .RxSendPost();
    }
}
