/*
 * Performs a plain GET to getNewsCats under getUrlApi() without building a parameter map, so
 * getBaseMap is not called. It just returns the Subscription from RxSendGet, with the listener and
 * request code attached.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class MoWenTitleModelImpl extends BaseModelImpl implements MoWenTitleModel {
    @Override
    public Subscription getList(OnHttpResListener onHttpResListener) {
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlApi() + "getNewsCats")
                .setRequestName("墨闻页面")
                .setWhat(2184)
                .setOnHttpListener(onHttpResListener)
                .build()
                .RxSendGet();
    }
}
