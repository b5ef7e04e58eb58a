/*
 * Fills one item_weather row per WeatherBean with city, weather picture value, temperature, PM2.5
 * and air quality, all set as plain text through the ViewHolder.
 */
package com.valretec.mohusou.mvp.ui.adapter;

import android.content.Context;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.WeatherBean;
import com.valretec.mohusou.mvp.ui.adapter.base.CommonAdapter;
import com.valretec.mohusou.mvp.ui.adapter.base.ViewHolder;

import java.util.List;

/**
 * 天气数据适配器
 */

public class WeatherAdapter extends CommonAdapter<WeatherBean> {
    public WeatherAdapter(Context context, List<WeatherBean> datas) {
        super(context, R.layout.item_weather, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, WeatherBean weatherBean, int position) {
        viewHolder.setText(R.id.item_weather_cityInfo, weatherBean.getCityInfo());
        // The weather picture value is set as text, not loaded as an image.
        viewHolder.setText(R.id.item_weather_img, weatherBean.getWeatherpic());
        // A degree sign is appended, so a temperature of 23 shows as 23℃.
        viewHolder.setText(R.id.item_weather_temperature, weatherBean.getTemperature() + "℃");
        viewHolder.setText(R.id.item_weather_pm25, weatherBean.getPm25());
        viewHolder.setText(R.id.item_weather_quality, weatherBean.getQuality());
    }
}
