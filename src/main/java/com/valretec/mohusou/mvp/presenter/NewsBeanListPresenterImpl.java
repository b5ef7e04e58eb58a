/*
 * Presenter that drives five requests on NewsBeanListModel: articles, weather by coordinates,
 * sign-in, background and a lookup by city name. Each request method passes this presenter and
 * stores its own Subscription, and onDestroy cancels all five. doSuccess runs the base handling
 * and branches on the page code; some branches parse beans for the view, while 819 and 360 also
 * write into BaseApp.mInstance, state shared across the app. doFailure only adds a toast for page
 * 358.
 */
package com.valretec.mohusou.mvp.presenter;

import com.valretec.mohusou.mohusou.BaseApp;
import com.valretec.mohusou.mvp.entity.bean.WeatherBean;
import com.valretec.mohusou.mvp.entity.obj.NewsBeanObj;
import com.valretec.mohusou.mvp.model.NewsBeanListModel;
import com.valretec.mohusou.mvp.presenter.base.BasePresenterImpl;
import com.valretec.mohusou.mvp.view.view.NewsBeanListView;
import com.valretec.mohusou.utils.GsonUtil;
import com.valretec.mohusou.utils.ToastUtil;

import rx.Subscription;

public class NewsBeanListPresenterImpl extends BasePresenterImpl<NewsBeanListView> implements NewsBeanPresenter {

    /**
     * One Subscription per request type; a repeat call of the same method replaces its field, so
     * onDestroy cancels only the latest of each.
     */
    private Subscription subscription, weatherSubscription, signInSubscription, bgSub, cityIdSub;

    private NewsBeanListModel newsBeanListModel;

    public NewsBeanListPresenterImpl(NewsBeanListModel newsBeanListModel) {
        this.newsBeanListModel = newsBeanListModel;
    }

    @Override
    public void getList(String uid, String type, String nums, String p) {
        subscription = newsBeanListModel.getList(this, uid, type, nums, p);
    }

    @Override
    public void getListWeather(double lat, double lng) {
        weatherSubscription = newsBeanListModel.getListWeather(this, lat, lng);
    }

    @Override
    public void getSignIn(String uid, String token) {
        signInSubscription = newsBeanListModel.getSignIn(this, uid, token);
    }

    @Override
    public void getBackground(String uid, String token) {
        bgSub = newsBeanListModel.getBackground(this, uid, token);
    }

    @Override
    public void getWeatherId(String cityname) {
        cityIdSub = newsBeanListModel.getWeatherId(this, cityname);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSub(subscription);
        unSub(weatherSubscription);
        unSub(signInSubscription);
        unSub(bgSub);
        unSub(cityIdSub);
    }

    @Override
    public void doSuccess(String data, String what, int type, int page) {
        super.doSuccess(data, what, type, page);
        switch (page) {

            case 291:  //文章
                NewsBeanObj NewsBeanObj = GsonUtil.getInstance().json2Bean(data, NewsBeanObj.class);
                mView.getList(NewsBeanObj);
                break;
            case 819:
                WeatherBean weatherBean = GsonUtil.getInstance().json2Bean(data, WeatherBean.class);
                mView.getWeatherList(weatherBean);
                //获取污染区域
                String now = GsonUtil.getInstance().getValue(data, "now");
                String aqiDetail = GsonUtil.getInstance().getValue(now, "aqiDetail");
                String area = GsonUtil.getInstance().getValue(aqiDetail, "area");
                BaseApp.mInstance.setWeatherArea(area);
                break;
            case 358:
                if (type == 0) {
                    ToastUtil.show("签到成功");
                }
                break;
            case 359:
                // data is read without a null check, so this branch needs non-null data; an empty
                // string sends nothing to the view.
                if (data.length() > 0) {
                    mView.getBackGround(data);
                }
                break;
            case 360:
                // Same nested lookup as the weather branch: list, then its city_id, saved on
                // BaseApp.mInstance.
                String list = GsonUtil.getInstance().getValue(data, "list");
                String city_id = GsonUtil.getInstance().getValue(list, "city_id");
                BaseApp.mInstance.setCityId(city_id);
                break;
        }

    }

    @Override
    public void doFailure(String data, String what, int type, int page) {
        super.doFailure(data, what, type, page);
        switch (page) {

            case 358:
                // Only a type 1 failure toasts; other failures on page 358, and failures on other
                // pages, show nothing beyond the base handling.
                if (type == 1) {
                    ToastUtil.show("您已签订成功，无需重复!");
                }

                break;
        }
    }


}
