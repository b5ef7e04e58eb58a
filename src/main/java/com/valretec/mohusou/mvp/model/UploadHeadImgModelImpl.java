/*
 * Holds two posts that share the inherited baseMap: one uploads a head image as a file map to
 * upImg, and the other sends ten profile fields to useredit. Both go to HttpUrl.getUrlPort() and
 * report to the listener the caller passes, and each returns a Subscription the caller can
 * unsubscribe.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import java.io.File;
import java.util.Map;

import rx.Subscription;

public class UploadHeadImgModelImpl extends BaseModelImpl implements UploadHeadImgModel{

    @Override
    public Subscription upLoad(OnHttpResListener onHttpResListener, Map<String, File> files) {
        // This method uses getBaseMapWithUid() instead of getBaseMap() and adds no keys itself, so
        // the posted params are whatever that call leaves in baseMap, sent alongside the files
        // passed to setFileMap.
        getBaseMapWithUid();
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort()+"upImg")
                .setRequestName("上传头像")
                .setRequestParams(baseMap)
                .setOnHttpListener(onHttpResListener)
                .setFileMap(files)
                .setWhat(4132)
                .build()
                .RxSendPost();
    }

    @Override
    public Subscription getUserInfo(OnHttpResListener onHttpResListener, String nickname, String cnname, String enname, String intheavatar, String email, String addresss, String uid, String token, String readme, String picture) {

        // Every key is the exact string the server receives, including addresss, so renaming one
        // changes the request; all ten values are put on each call, and a later call overwrites
        // the earlier values in the same field.
        getBaseMap();
        baseMap.put("nickname",nickname);
        baseMap.put("cnname",cnname);
        baseMap.put("enname",enname);
        baseMap.put("intheavatar",intheavatar);
        baseMap.put("email",email);
        baseMap.put("addresss",addresss);
        baseMap.put("uid",uid);
        baseMap.put("token",token);
        baseMap.put("readme",readme);
        baseMap.put("picture",picture);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "useredit")
                .setRequestName("用户信息管理")
                .setRequestParams(baseMap)
                .setOnHttpListener(onHttpResListener)
                .setWhat(342)
                .build()
                .RxSendPost();
    }
}
