/*
 * Fetches the search records by posting uid, token and p to UserSolog under HttpUrl.getUrlPort(),
 * with the same parameters as the points record request.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class SeekRecordsModelImpl extends BaseModelImpl implements SeekRecordsModel{
    @Override
    public Subscription getList(OnHttpResListener onHttpResListener, String uid, String token, String p) {
        getBaseMap();
        // The keys must be put after getBaseMap(), because that call prepares the inherited
        // baseMap these values are written into.
        baseMap.put("uid",uid);
        baseMap.put("token",token);
        baseMap.put("p",p);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort()+"UserSolog")
                .setRequestParams(baseMap)
                .setRequestName("检索记录")
                .setOnHttpListener(onHttpResListener)
                .setWhat(4114)
                .build()
                .RxSendPost();
    }
}
