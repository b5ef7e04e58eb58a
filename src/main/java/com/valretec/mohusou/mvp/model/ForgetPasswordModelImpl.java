/*
 * Sends the two password-reset requests as POSTs under getUrlPort(). getCode hits getAuthcode with
 * mobile and type. getForgetPassword posts user_mobile, TxtCaptcha and user_pswd to forget. Both
 * methods fill the same inherited baseMap field on this object after getBaseMap().
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class ForgetPasswordModelImpl extends BaseModelImpl implements ForgetPasswordModel {
    @Override
    public Subscription getForgetPassword(OnHttpResListener onHttpResListener,String user_mobile,String TxtCaptcha,String user_pswd){
        getBaseMap();
        this.baseMap.put("user_mobile",user_mobile);
        this.baseMap.put("TxtCaptcha",TxtCaptcha);
        this.baseMap.put("user_pswd",user_pswd);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "forget")
                .setRequestName("忘记密码")
                .setRequestParams(this.baseMap)
                .setOnHttpListener(onHttpResListener)
                .setWhat(321)
                .build()
                .RxSendPost();
    }

    /**
     * This hits the same getAuthcode endpoint as DynamicLoginModelImpl.getCode, with the same two
     * keys. Only the request name and the setWhat code differ, so among the parameters sent, only
     * their values, such as type, can set the two flows apart.
     */
    @Override
    public Subscription getCode(OnHttpResListener onHttpResListener, String mobile, String type) {
        getBaseMap();
        this.baseMap.put("mobile",mobile);
        this.baseMap.put("type",type);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "getAuthcode")
                .setRequestName("忘记密码验证码")
                .setRequestParams(this.baseMap)
                .setOnHttpListener(onHttpResListener)
                .setWhat(322)
                .build()
                .RxSendPost();
    }
}
