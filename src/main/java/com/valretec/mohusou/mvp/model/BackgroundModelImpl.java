/*
 * Builds two server requests through HttpSender: a POST with no parameters to the getBackdrop
 * endpoint, and a POST to useredit carrying ten profile fields. Each method returns the
 * Subscription from RxSendPost, so a caller can unsubscribe to drop the pending call. The listener
 * and the setWhat code are handed to the sender along with the request.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class BackgroundModelImpl extends BaseModelImpl implements BackgroundModel {
    @Override
    public Subscription getList(OnHttpResListener onHttpResListener) {
        // No parameter map is attached here, so getBaseMap is not called and only the URL, name,
        // code and listener reach the builder.
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "getBackdrop")
                .setRequestName("会员中心背景图片")
                .setWhat(360)
                .setOnHttpListener(onHttpResListener)
                .build()
                .RxSendPost();
    }

    @Override
    public Subscription getUserInfo(OnHttpResListener onHttpResListener, String nickname, String cnname, String enname, String intheavatar, String email, String addresss, String uid, String token, String readme, String picture) {
        // getUserInfo writes into the inherited baseMap field after getBaseMap(). Keys are sent
        // verbatim, so "addresss" with three s's is the name on the wire.
        getBaseMap();
        this.baseMap.put("nickname",nickname);
        this.baseMap.put("cnname",cnname);
        this.baseMap.put("enname",enname);
        this.baseMap.put("intheavatar",intheavatar);
        this.baseMap.put("email",email);
        this.baseMap.put("addresss",addresss);
        this.baseMap.put("uid",uid);
        this.baseMap.put("token",token);
        this.baseMap.put("readme",readme);
        this.baseMap.put("picture",picture);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "useredit")
                .setRequestName("用户信息管理")
                .setRequestParams(this.baseMap)
                .setOnHttpListener(onHttpResListener)
                .setWhat(342)
                .build()
                .RxSendPost();
    }

}
