/*
 * Posts uid, token and page p to getUserIntRecode under the base from HttpUrl.getUrlPort(),
 * writing them into the baseMap inherited from BaseModelImpl.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class PointRecordModelImpl extends BaseModelImpl implements PointRecordModel{
    @Override
    public Subscription getList(OnHttpResListener onHttpResListener, String uid, String token, String p) {
        // getBaseMap() is called before any put, so the three keys go into the map the base class
        // has ready, and any key of the same name already there is replaced.
        getBaseMap();
        baseMap.put("uid",uid);
        baseMap.put("token",token);
        baseMap.put("p",p);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort()+"getUserIntRecode")
                .setRequestParams(baseMap)
                .setRequestName("积分记录")
                .setOnHttpListener(onHttpResListener)
                .setWhat(4113)
                .build()
                .RxSendPost();
    }
}
