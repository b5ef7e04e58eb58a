/*
 * Runs the news search by posting so, p and uid to sonews under HttpUrl.getUrlPort(), tagged 547,
 * with the reply going to the given listener.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class SeekMowenModelImpl extends BaseModelImpl implements SeekMowenModel {

    @Override
    public Subscription getNewsList(OnHttpResListener onHttpResListener, String so, String p, String uid) {
        getBaseMap();
        // These keys match the ones the other search models send, so so, p and uid mean the same
        // thing across the sonews, socom, sopro and sosite requests.
        baseMap.put("so", so);
        baseMap.put("p", p);
        baseMap.put("uid", uid);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "sonews")
                .setRequestName("新闻搜索")
                .setRequestParams(baseMap)
                .setWhat(547)
                .setOnHttpListener(onHttpResListener)
                .build()
                .RxSendPost();
    }
}
