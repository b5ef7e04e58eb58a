/*
 * Keeps one AMapLocationClient per process, created lazily by getInstance and set to locate by
 * device sensors only. A caller sets its result listener through getLoction and then calls start
 * and stop. The client sends results to whichever listener was set last.
 */
package com.valretec.mohusou.gaodeMap;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位：单例的AMapLocationClient，仅用GPS(Device_Sensors，无需Key)
 */
public class LocationHelper {
    /**
     * This is null until the first getInstance call and is never reset afterwards.
     */
    private static LocationHelper instance;
    private final AMapLocationClient client;
    private AMapLocationListener listener;

    private LocationHelper(Context context) {
        client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        client.setLocationOption(option);
    }

    public static synchronized LocationHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is stored rather than the caller's, so the singleton does
            // not hold on to the calling activity.
            instance = new LocationHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 设置接收定位结果的监听，替换之前设置的
     */
    public void getLoction(AMapLocationListener listener) {
        // The previous listener is unregistered first, so replacing the listener stops the old one
        // from getting further results.
        if (this.listener != null) {
            client.unRegisterLocationListener(this.listener);
        }
        this.listener = listener;
        client.setLocationListener(listener);
    }

    public void start() {
        client.startLocation();
    }

    public void stop() {
        client.stopLocation();
    }
}
