/*
 * Runs the product search by posting so, p, city_id and uid to sopro under HttpUrl.getUrlPort(),
 * using the same key names as the enterprise search.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class SeekProductModelImpl extends BaseModelImpl implements SeekProductModel{

    @Override
    public Subscription getProductList(OnHttpResListener onHttpResListener, String so, String p, String city_id, String uid) {
        getBaseMap();
        // The values are put only after getBaseMap(), so they sit in the map the base class
        // prepared and replace any earlier values under the same keys.
        baseMap.put("so",so);
        baseMap.put("p",p);
        baseMap.put("city_id",city_id);
        baseMap.put("uid",uid);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "sopro")
                .setRequestName("产品搜索")
                .setRequestParams(baseMap)
                .setWhat(549)
                .setOnHttpListener(onHttpResListener)
                .build()
                .RxSendPost();
    }
}
