/*
 * Runs the enterprise search by posting so, p, city_id and uid to socom under
 * HttpUrl.getUrlPort(), with the results going to the given listener.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class SeekEnterpriseModelImpl extends BaseModelImpl implements SeekEnterpriseModel {

    @Override
    public Subscription getEnterpriseList(OnHttpResListener onHttpResListener, String so, String p, String city_id, String uid) {
        getBaseMap();
        // The four keys are written into the shared baseMap after getBaseMap(); each put replaces
        // any earlier value under the same key, so repeated calls send only the latest arguments.
        baseMap.put("so", so);
        baseMap.put("p", p);
        baseMap.put("city_id", city_id);
        baseMap.put("uid", uid);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "socom")
                .setRequestName("企业搜索")
                .setRequestParams(baseMap)
                .setWhat(548)
                .setOnHttpListener(onHttpResListener)
                .build()
                .RxSendPost();
    }
}
