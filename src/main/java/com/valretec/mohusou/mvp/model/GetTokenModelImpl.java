/*
 * Posts uid and userpswd to the getToken endpoint under getUrlPort(), using the inherited baseMap
 * filled after getBaseMap(). This class keeps no response state; the supplied listener is the only
 * handler passed in. The Subscription from RxSendPost lets the caller cancel.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class GetTokenModelImpl extends BaseModelImpl implements GetTokenModel {

    @Override
    public Subscription getList(OnHttpResListener onHttpResListener, String uid, String userpswd) {
        getBaseMap();
        this.baseMap.put("uid",uid);
        this.baseMap.put("userpswd",userpswd);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "getToken")
                .setRequestParams(this.baseMap)
                .setRequestName("获取token")
                .setOnHttpListener(onHttpResListener)
                .setWhat(4131)
                .build()
                .RxSendPost();
    }
}
