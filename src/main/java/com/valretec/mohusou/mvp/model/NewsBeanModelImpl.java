/*
 * Implements five requests that mix two URL bases and two HTTP methods. getList, getListWeather
 * and getWeatherId send GETs under getUrlApi(). getSignIn and getBackground send POSTs under
 * getUrlPort(), carrying uid and token. Every method writes into the one inherited baseMap field
 * on this object after getBaseMap(), and each returns the Subscription so the caller can cancel.
 */
package com.valretec.mohusou.mvp.model;

import com.valretec.mohusou.httpRequest.HttpSender;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.httpRequest.OnHttpResListener;
import com.valretec.mohusou.mvp.model.base.BaseModelImpl;

import rx.Subscription;

public class NewsBeanModelImpl extends BaseModelImpl implements NewsBeanListModel {

    @Override
    public Subscription getList(OnHttpResListener onHttpResListener, String uid, String type, String nums, String p) {
        getBaseMap();
        this.baseMap.put("uid",uid);
        this.baseMap.put("type",type);
        this.baseMap.put("nums",nums);
        this.baseMap.put("p",p);
       return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlApi() + "getTopNews")
                .setRequestName("首页新闻")
                .setRequestParams(this.baseMap)
                .setWhat(291)
                .setOnHttpListener(onHttpResListener)
                .build()
                .RxSendGet();
    }

    @Override
    public Subscription getListWeather(OnHttpResListener onHttpResListener, double lat, double lng) {
        getBaseMap();
        // The coordinates become strings through +"", which uses Double.toString. So 31.2 becomes
        // "31.2" and a whole value such as 120 becomes "120.0". A tiny value such as 0.0001
        // becomes "1.0E-4", in exponent form.
        this.baseMap.put("lat",lat+"");
        this.baseMap.put("lng",lng+"");
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlApi() + "weather")
                .setRequestName("天气信息")
                .setRequestParams(this.baseMap)
                .setWhat(819)
                .setOnHttpListener(onHttpResListener)
                .build()
                .RxSendGet();
    }

    @Override
    public Subscription getSignIn(OnHttpResListener onHttpResListener, String uid, String token) {
        getBaseMap();
        this.baseMap.put("uid",uid);
        this.baseMap.put("token",token);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "UserSignIn")
                .setOnHttpListener(onHttpResListener)
                .setRequestParams(this.baseMap)
                .setRequestName("会员签到")
                .setWhat(358)
                .build()
                .RxSendPost();
    }

    @Override
    public Subscription getBackground(OnHttpResListener onHttpResListener, String uid, String token) {
        getBaseMap();
        this.baseMap.put("uid",uid);
        this.baseMap.put("token",token);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlPort() + "UserBackdrop")
                .setOnHttpListener(onHttpResListener)
                .setRequestParams(this.baseMap)
                .setRequestName("获取首页皮肤")
                .setWhat(359)
                .build()
                .RxSendPost();
    }

    @Override
    public Subscription getWeatherId(OnHttpResListener onHttpResListener, String cityname) {
        // The city name is sent unchanged as the cityname parameter of a GET to getCity, with no
        // trimming or encoding done here.
        getBaseMap();
        this.baseMap.put("cityname",cityname);
        return new HttpSender.Builder()
                .setRequestUrl(HttpUrl.getInstance().getUrlApi() + "getCity")
                .setOnHttpListener(onHttpResListener)
                .setRequestParams(this.baseMap)
                .setRequestName("城市查询ID")
                .setWhat(360)
                .build()
                .RxSendGet();
    }
}
