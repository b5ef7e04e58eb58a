/*
 * Posts so, p and uid to the sonews endpoint under getUrlPort(), using the inherited baseMap
 * filled after getBaseMap(). Unlike the list requests that go to getUrlApi(), it goes out through
 * RxSendPost. The returned Subscription lets the caller cancel the request.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class NewsSeekModelImpl extends BaseModelImpl implements NewsSeekModel {
    @Override
    public Subscription getList(OnHttpResListener onHttpResListener, String so, String p, String uid) {
        getBaseMap();
        this.baseMap.put("so",so);
        this.baseMap.put("p",p);
        this.baseMap.put("uid",uid);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "sonews")
                .setOnHttpListener(onHttpResListener)
                .setRequestName("新闻检索")
                .setRequestParams(this.baseMap)
                .setWhat(600)
                .build()
                .RxSendPost();
    }
}
