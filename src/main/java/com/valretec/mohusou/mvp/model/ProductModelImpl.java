/*
 * Fetches product categories with RxSendGet to getComProCls under HttpUrl.getUrlApi(); no request
 * params are set on the builder, so nothing from baseMap is passed along.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class ProductModelImpl extends BaseModelImpl implements ProductModel{
    @Override
    public Subscription getList(OnHttpResListener onHttpResListener) {
        getBaseMap();
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlApi() + "getComProCls")
                .setRequestName("产品分类")
                .setWhat(564)
                .setOnHttpListener(onHttpResListener)
                .build()
                .RxSendGet();
    }
}
