/*
 * Issues a GET to getComInd under getUrlApi(), with natureid as the only parameter it adds to the
 * inherited baseMap. Unlike the POST models, it sends through RxSendGet, so these parameters go
 * out on a GET request. The returned Subscription lets the caller cancel it.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class EnterIconModelImpl extends BaseModelImpl implements EnterIconModel {
    @Override
    public Subscription getList(OnHttpResListener onHttpResListener,String natureid) {
        getBaseMap();
        this.baseMap.put("natureid",natureid);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlApi() + "getComInd")
                .setRequestParams(this.baseMap)
                .setRequestName("企业图标")
                .setOnHttpListener(onHttpResListener)
                .setWhat(873)
                .build()
                .RxSendGet();
    }

}
