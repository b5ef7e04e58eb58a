/*
 * Fetches from getComIndNature under getUrlApi() with a plain GET. No parameter map is built, so
 * getBaseMap is never called and nothing beyond the URL is sent from here. Returns the
 * Subscription from RxSendGet.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class EnterpriseTitleModelImpl extends BaseModelImpl implements EnterpriseTitleModel {
    @Override
    public Subscription getList(OnHttpResListener onHttpResListener) {
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlApi() + "getComIndNature")
                .setRequestName("企业标题分类")
                .setWhat(1110)
                .setOnHttpListener(onHttpResListener)
                .build()
                .RxSendGet();
    }
}
