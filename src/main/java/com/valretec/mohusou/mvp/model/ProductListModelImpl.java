/*
 * Fetches a page of products with RxSendGet to getProduct under HttpUrl.getUrlApi(), while most
 * other models in this package post to getUrlPort().
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class ProductListModelImpl extends BaseModelImpl implements ProductListModel{
    @Override
    public Subscription getList(OnHttpResListener onHttpResListener, String id, String nums, String page, String classIdThree, String odby) {
        getBaseMap();
        // The server sees only the key names: the id argument goes out as uid, page as p, and
        // classIdThree as classid.
        baseMap.put("uid",id);
        baseMap.put("nums",nums);
        baseMap.put("p",page);
        baseMap.put("classid",classIdThree); //商品分类id
        baseMap.put("odby",odby);//排序标识符
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlApi() + "getProduct")
                .setRequestName("企业产品数据")
                .setRequestParams(baseMap)
                .setOnHttpListener(onHttpResListener)
                .setWhat(1365)
                .build()
                .RxSendGet();
    }
}
