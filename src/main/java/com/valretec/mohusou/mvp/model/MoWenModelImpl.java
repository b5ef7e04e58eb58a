/*
 * Fetches a list from getNewsList under getUrlApi() with a GET, putting uid, type, nums, p and cid
 * into the inherited baseMap after getBaseMap(). The keys equal the argument names. It shares the
 * uid, type, nums and p keys with NewsBeanModelImpl.getList, adding cid and using a different
 * endpoint.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class MoWenModelImpl extends BaseModelImpl implements MoWenModel {
    @Override
    public Subscription getList(OnHttpResListener onHttpResListener, String uid, String type, String nums, String p, String cid) {
        getBaseMap();
        this.baseMap.put("uid",uid);
        this.baseMap.put("type",type);
        this.baseMap.put("nums",nums);
        this.baseMap.put("p",p);
        this.baseMap.put("cid",cid);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlApi() + "getNewsList")
                .setRequestName("墨闻新闻")
                .setRequestParams(this.baseMap)
                .setWhat(273)
                .setOnHttpListener(onHttpResListener)
                .build()
                .RxSendGet();
    }
}
