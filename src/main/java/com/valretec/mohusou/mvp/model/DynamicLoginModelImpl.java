/*
 * Sends the two steps of code-based login as POSTs under getUrlPort(). getCode asks the
 * getAuthcode endpoint for a code by mobile and type. getList posts mobile and code to codelogin.
 * Both methods write into the same inherited baseMap field before building their request.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class DynamicLoginModelImpl extends BaseModelImpl implements DynamicLoginModel {
    @Override
    public Subscription getList(OnHttpResListener onHttpResListener,String L_mobile,String L_code) {
        // The keys L_mobile and L_code differ from the plain mobile key used by getCode, so the
        // two calls' parameter maps are not interchangeable.
        getBaseMap();
        this.baseMap.put("L_mobile",L_mobile);
        this.baseMap.put("L_code",L_code);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "codelogin")
                .setRequestParams(this.baseMap)
                .setRequestName("动态码登录")
                .setOnHttpListener(onHttpResListener)
                .setWhat(392)
                .build()
                .RxSendPost();
    }

    @Override
    public Subscription getCode(OnHttpResListener onHttpResListener, String mobile, String type) {
        getBaseMap();
        this.baseMap.put("mobile",mobile);
        this.baseMap.put("type",type);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "getAuthcode")
                .setRequestParams(this.baseMap)
                .setRequestName("动态验证码获取")
                .setOnHttpListener(onHttpResListener)
                .setWhat(393)
                .build()
                .RxSendPost();
    }
}
