/*
 * Read-only Serializable weather record with five String fields. They are filled only by
 * reflection or deserialization.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * 所在城市的天气：城市名、温度（只有数字）、PM2.5、空气质量和天气图标地址
 */
public class WeatherBean implements Serializable {

    private String cityInfo;
    /**
     * Kept as a String like pm25, so a numeric comparison such as a temperature threshold needs
     * parsing first.
     */
    private String temperature;
    private String pm25;
    private String quality;
    private String weatherpic;

    public String getCityInfo() {
        return cityInfo;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getPm25() {
        return pm25;
    }

    public String getQuality() {
        return quality;
    }

    public String getWeatherpic() {
        return weatherpic;
    }
}
