/*
 * Application subclass that prepares shared state when the process starts. Before the framework's
 * own onCreate work it publishes itself in the static mInstance and builds a single Volley request
 * queue. It then initializes NoHttp and MyContext. It also keeps the user's city name, city id and
 * chosen image URL for other code to read and write through plain getters and setters.
 */
package com.valretec.mohusou.mohusou;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.yolanda.nohttp.NoHttp;

public class BaseApp extends Application {

    private RequestQueue mQueue;//volley 请求队列
    public static BaseApp mInstance;//得到Baseapp实例

    private String weatherArea;//用户所在城市名
    private String imgUrl;//用户所选图片url
    private String cityId;//城市id

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getWeatherArea() {
        return weatherArea;
    }

    public void setWeatherArea(String weatherArea) {
        this.weatherArea = weatherArea;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public void onCreate() {
        // Runs ahead of super.onCreate(), so mInstance and the Volley queue already exist when the
        // rest of this method runs.
        init();
        super.onCreate();
        NoHttp.initialize(this);
        // The guard stops MyContext from being initialized a second time, and it is given the
        // application context rather than this.
        if(!MyContext.isInitialized()){
            MyContext.init(getApplicationContext());
        }
    }

    private void init() {
        mInstance = this;
        getRequestQueue();
    }

    /**
     * volley 请求网络队列
     *
     * @return 请求队列
     */

    public RequestQueue getRequestQueue() {
        // The queue is created lazily on the first call, which init makes during onCreate; later
        // calls return that same queue.
        if (mQueue == null){
            synchronized (BaseApp.class){
                mQueue = Volley.newRequestQueue(this);
            }
        }
        return mQueue;
    }
}
