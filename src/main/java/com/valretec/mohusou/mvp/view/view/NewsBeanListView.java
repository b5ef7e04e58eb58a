/*
 * Callbacks for one screen: a NewsBeanObj, a WeatherBean, a SeekCityIdBean, a getSignIn with no
 * data and two String replies, besides questFinish from BaseView.
 */
package com.valretec.mohusou.mvp.view.view;

import com.valretec.mohusou.mvp.entity.bean.SeekCityIdBean;
import com.valretec.mohusou.mvp.entity.bean.WeatherBean;
import com.valretec.mohusou.mvp.entity.obj.NewsBeanObj;
import com.valretec.mohusou.mvp.view.base.BaseView;

public interface NewsBeanListView extends BaseView {
    void getList(NewsBeanObj data);

    void getWeatherList(WeatherBean data);

    void getWeatherId(SeekCityIdBean data);

    void getSignIn();

    /**
     * The non-empty reply of the background request.
     */
    void getBackGround(String data);

    void upLoad(String data);
}
