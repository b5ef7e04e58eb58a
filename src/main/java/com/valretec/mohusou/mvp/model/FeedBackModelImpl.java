/*
 * Posts a feedback form to the Feedback endpoint under getUrlPort(). It adds five values,
 * including uid and token, to the inherited baseMap after getBaseMap(). The path is sent with its
 * capital F exactly as written. RxSendPost returns the Subscription that the caller can
 * unsubscribe.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class FeedBackModelImpl extends BaseModelImpl implements FeedBackModel {
    @Override
    public Subscription getList(OnHttpResListener onHttpResListener, String uid, String token, String title,String phone,String intro) {
        getBaseMap();
        this.baseMap.put("uid",uid);
        this.baseMap.put("token",token);
        this.baseMap.put("title",title);
        this.baseMap.put("phone",phone);
        this.baseMap.put("intro",intro);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "Feedback")
                .setRequestName("意见反馈")
                .setRequestParams(this.baseMap)
                .setOnHttpListener(onHttpResListener)
                .setWhat(343)
                .build()
                .RxSendPost();
    }
}
