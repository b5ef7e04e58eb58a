/*
 * Sends a GET to getComList under getUrlApi(). It places five string parameters in the inherited
 * baseMap under the same names as the arguments. All values are strings, so any numbers must
 * already be converted by the caller. The returned Subscription cancels the pending request.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class EnterListModelImpl extends BaseModelImpl implements EnterListModel {
    @Override
    public Subscription getList(OnHttpResListener onHttpResListener, String uid, String nums, String p, String industryid, String odby) {
        getBaseMap();
        this.baseMap.put("uid", uid);
        this.baseMap.put("nums",nums);
        this.baseMap.put("p",p);
        this.baseMap.put("industryid",industryid);
        this.baseMap.put("odby",odby);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlApi() + "getComList")
                .setRequestName("企业数据列表接口")
                .setWhat(327)
                .setRequestParams(this.baseMap)
                .setOnHttpListener(onHttpResListener)
                .build()
                .RxSendGet();
    }
}
