/*
 * Shows the home screen: a header with weather, shortcut tiles and a search box, above a
 * pull-to-refresh news list that loads more pages as it scrolls. initViews binds the header,
 * attaches a NewsBeanListPresenterImpl, starts AMap location and fires the first refresh, and the
 * presenter then answers through getList, getWeatherList, getBackGround and the other view
 * methods. A location fix asks for weather, and a weather reply posts message 337 so the
 * weather-ID lookup runs next on the handler. A background reply containing "http" is downloaded
 * off the main thread and switches the header to its white icons and text; any other reply
 * restores the grey set. The inherited page, mode and pagesize fields decide how each list reply
 * is merged.
 */
package com.valretec.mohusou.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.valretec.mohusou.R;
import com.valretec.mohusou.gaodeMap.LocationHelper;
import com.valretec.mohusou.mohusou.BaseApp;
import com.valretec.mohusou.mvp.entity.bean.NewsBean;
import com.valretec.mohusou.mvp.entity.bean.SeekCityIdBean;
import com.valretec.mohusou.mvp.entity.bean.WeatherBean;
import com.valretec.mohusou.mvp.entity.obj.NewsBeanObj;
import com.valretec.mohusou.mvp.model.NewsBeanModelImpl;
import com.valretec.mohusou.mvp.presenter.NewsBeanListPresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.EnterpriseActivity;
import com.valretec.mohusou.mvp.ui.activity.LoginActivity;
import com.valretec.mohusou.mvp.ui.activity.MoWenActivity;
import com.valretec.mohusou.mvp.ui.activity.ProductActivity;
import com.valretec.mohusou.mvp.ui.activity.SeekActivity;
import com.valretec.mohusou.mvp.ui.adapter.NewsBeanAdapter;
import com.valretec.mohusou.mvp.ui.fragment.base.BasePullFragment;
import com.valretec.mohusou.mvp.view.LoadMoreListView;
import com.valretec.mohusou.mvp.view.view.NewsBeanListView;
import com.valretec.mohusou.utils.AndroidUtil;
import com.valretec.mohusou.utils.SaveUtil;
import com.valretec.mohusou.utils.ToastUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页显示主页碎片
 */
public class MoHuFragment extends BasePullFragment<NewsBeanListPresenterImpl> implements NewsBeanListView, AMapLocationListener {


    /**
     * Header inflated from activity_main and added as the list's first row, so the tiles, weather
     * and search box scroll with the news.
     */
    private View headView;

    private TextView city;// 城市信息
    private ImageView img;// 天气图标
    private TextView temperature;// 温度
    private TextView pm25;// pm2.5
    private TextView quality;// 空气质量

    private TextView qianDao;// 签到
    private TextView main_tv_website;// 墨虎微网站
    private TextView main_tv_news;// 墨文
    private TextView main_tv_enterprise;// 墨虎企业
    private TextView main_tv_product;// 墨虎帮忙
    private TextView main_tv_speak;// 敬请期待
    private TextView main_tv_more;// 打开墨虎

    private ImageView img_qiandao;// 签到图标
    private ImageView img_website;// 网站图标
    private ImageView img_moWen;// 墨文
    private ImageView img_enterprise;// 墨虎企业
    private ImageView img_product;// 帮忙图标
    private ImageView img_speak;// 敬请期待图标
    private ImageView img_more;// 打开墨虎的图标
    private ImageView shouye_logo;// 首页LOGO

    private LinearLayout main_layout_website;// 网站布局
    private LinearLayout main_layout_moWen;// 墨文
    private LinearLayout main_layout_product;// 帮忙布局
    private LinearLayout main_layout_enterprise;//  墨虎企业
    private LinearLayout main_layout_speak;// 敬请期待布局
    private LinearLayout main_layout_more;// 打开墨虎布局
    private LinearLayout main_layout_qiandao;// 签到布局
    private LinearLayout main_linearLayout_bg;// 背景布局
    private LinearLayout seek_layout;// 搜索布局
    private EditText mSeekEditText;// 搜索框

    /**
     * Coordinates of the last fix, kept as strings and parsed back to double when weather is
     * requested.
     */
    private String latitude;
    private String longitude;
    private LocationHelper locationHelper;


    private NewsBeanAdapter newsBeanAdapter;
    private LinearLayout titleLayout;
    /**
     * Type argument sent only on refresh; loadMore sends "0" in this position instead.
     */
    private String requsetType = "1";
    /**
     * Handler() binds to the looper of the creating thread; message 337 looks up the weather ID
     * for the area stored in BaseApp, and getWeatherList sends it only after it has filled in the
     * weather views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 337:// 获取天气ID
                    mPresenter.getWeatherId(BaseApp.mInstance.getWeatherArea());
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.public_pull_listview;
    }
    /**
     * Owned here and shared by reference with newsBeanAdapter, so appending to it and calling
     * notifyDataSetChanged is how new rows appear.
     */
    private List<NewsBean> mList;// 新闻列表
    @Override
    public void initViews(View view) {
        // The header is added before initPull gives the list its adapter, because older ListView
        // versions reject addHeaderView after setAdapter.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_main, null);
        pull_listView = (LoadMoreListView)findViewById(R.id.pull_listView);
        pull_listView.addHeaderView(headView);
        main_linearLayout_bg = (LinearLayout) findViewById(R.id.main_linearLayout_bg);
        main_tv_website = (TextView) findViewById(R.id.main_tv_website);
        main_tv_news = (TextView) findViewById(R.id.main_tv_news);
        main_tv_enterprise = (TextView) findViewById(R.id.main_tv_enterprise);
        main_tv_product = (TextView) findViewById(R.id.main_tv_product);
        main_tv_speak = (TextView) findViewById(R.id.main_tv_speak);
        main_tv_more = (TextView) findViewById(R.id.main_tv_more);
        mSeekEditText = (EditText) findViewById(R.id.id_main_editText);

        city = (TextView)findViewById(R.id.item_weather_cityInfo);
        img = (ImageView)findViewById(R.id.item_weather_img);
        temperature = (TextView)findViewById(R.id.item_weather_temperature);
        pm25 = (TextView)findViewById(R.id.item_weather_pm25);
        quality = (TextView)findViewById(R.id.item_weather_quality);

        titleLayout = (LinearLayout)findViewById(R.id.id_toolLayout);
        qianDao = (TextView) findViewById(R.id.qianDao);
        shouye_logo = (ImageView) findViewById(R.id.shouye_logo);
        img_qiandao = (ImageView)findViewById(R.id.img_qiandao);
        img_website = (ImageView)findViewById(R.id.img_website);
        img_moWen = (ImageView)findViewById(R.id.img_moWen);
        img_enterprise = (ImageView)findViewById(R.id.img_enterprise);
        img_product = (ImageView)findViewById(R.id.img_product);
        img_speak = (ImageView)findViewById(R.id.img_speak);
        img_more = (ImageView)findViewById(R.id.img_more);

        // 点击事件
        main_layout_website = (LinearLayout) findViewById(R.id.main_layout_website);
        main_layout_moWen = (LinearLayout)findViewById(R.id.main_layout_moWen);
        main_layout_product = (LinearLayout) findViewById(R.id.main_layout_product);
        main_layout_enterprise = (LinearLayout) findViewById(R.id.main_layout_enterprise);
        main_layout_speak = (LinearLayout) findViewById(R.id.main_layout_speak);
        main_layout_more = (LinearLayout) findViewById(R.id.main_layout_more);
        main_layout_qiandao = (LinearLayout)findViewById(R.id.main_layout_qiandao);
        seek_layout = (LinearLayout)findViewById(R.id.seek_layout);


        main_layout_website.setOnClickListener(this);
        main_layout_moWen.setOnClickListener(this);
        main_layout_product.setOnClickListener(this);
        main_layout_enterprise.setOnClickListener(this);
        main_layout_speak.setOnClickListener(this);
        main_layout_more.setOnClickListener(this);
        main_layout_qiandao.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
        mSeekEditText.setOnClickListener(this);

        // The presenter must exist and be attached before refreshDate runs below, since every
        // request goes through mPresenter.
        mPresenter = new NewsBeanListPresenterImpl(new NewsBeanModelImpl());
        mPresenter.attachView(this);
        mList = new ArrayList<>();

        newsBeanAdapter = new NewsBeanAdapter(getActivity(),mList,"");
        initPull(newsBeanAdapter);

        // 高德初始化定位
        locationHelper = LocationHelper.getInstance(getActivity().getApplicationContext());
        locationHelper.getLoction(this);
        locationHelper.start();


        findViewById(R.id.title_qrcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the QR scanner and waits for its result under request code 291.
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class),291);
            }
        });

        // First page and header background are requested on open, and the spinner is shown while
        // they load.
        refreshDate();
        swipeRefreshLayout.setRefreshing(true);

        pull_listView.setOnScroll(new LoadMoreListView.OnScroll() {
            @Override
            public void onScrollTitle() {

            }

            @Override
            public void onGon() {
                // Reads the search bar's position in the window: at y 120 the title bar is hidden,
                // and once the bar scrolls up to y 40 or less, for example 30, the title bar is
                // shown in its place.
                int[] l = new int[2];
                seek_layout.getLocationInWindow(l);
                int y = l[1];
                // 搜索栏滑出顶部时显示标题栏
                if(y > 40){
                    titleLayout.setVisibility(View.GONE);
                }else{
                    titleLayout.setVisibility(View.VISIBLE);
                }
                Log.d("zrl","y:"+y);
            }
        });
        String SHA1 = (AndroidUtil.sHA1(getContext()));
        Log.d("zrl",SHA1);

    }

    /**
     * Advances the page before asking, so after a refresh at page 1 the first call requests page
     * 2; mode 1 makes an empty reply end the list instead of showing the no-data view.
     */
    @Override
    protected void loadMore() {
        page++;
        mode = 1;
        mPresenter.getList("0","0",pagesize+"",page+"");
    }

    /**
     * Resets to page 1 with mode 0 and also re-requests the header background with the stored uid
     * and token.
     */
    @Override
    protected void refreshDate() {
        page = 1;
        mode = 0;
        mPresenter.getList("0",requsetType,pagesize+"",page+"");
        mPresenter.getBackground(SaveUtil.getInstance().getString("uid"),SaveUtil.getInstance().getString("token"));
    }


    /**
     * Scrolls to list position i; position 0 is the header.
     */
    public void oneTop(int i){
        pull_listView.setSelection(i);
    }
    /**
     * Shows the spinner before refreshing, so outside callers get the same look as a pull.
     */
    public void MainRefresh(){
        swipeRefreshLayout.setRefreshing(true);
        refreshDate();
    }



    /**
     * requestBack(mList) runs first on every reply; then a non-empty page is appended, an empty
     * page in load-more mode ends paging, and an empty first page shows the no-data view; the
     * adapter is notified in all three cases.
     */
    @Override
    public void getList(NewsBeanObj data) {
        requestBack(mList);
        if (data.getList() != null && data.getList().size() > 0){
            mList.addAll(data.getList());
            pull_listView.loadMoreComplete();
        }else  if (mode == 1){
            pull_listView.loadMoreEnd();
        }else{
            showNoData();
        }
        newsBeanAdapter.notifyDataSetChanged();
    }

    /**
     * A null reply leaves city, PM2.5 and quality as they were and sets only the temperature to 0
     * followed by the degree Celsius sign.
     */
    @Override
    public void getWeatherList(WeatherBean data) {
        if(data != null){
            city.setText(data.getCityInfo());
            pm25.setText(data.getPm25());
            temperature.setText(data.getTemperature()+"\u2103");
            quality.setText(data.getQuality());
            Glide.with(getActivity()).load(data.getWeatherpic()).into(img);
            handler.sendEmptyMessage(337);// 此处获取天气ID
        }else{
            temperature.setText(0+"\u2103");
        }

    }

    /**
     * Answer to the message-337 lookup; this screen shows nothing from it.
     */
    @Override
    public void getWeatherId(SeekCityIdBean data) {


    }

    @Override
    public void getSignIn() {
        ToastUtil.show("签到成功");
    }

    /**
     * Any reply containing "http" anywhere is treated as an image URL; the reply is stored in
     * BaseApp in both branches.
     */
    @Override
    public void getBackGround(String data) {

        if(data.contains("http"))
        {
                new DownloadImageTask().execute(data);
            setTitleTextColor();
        }else{
            setTitleColorRecover();
        }

        BaseApp.mInstance.setImgUrl(data);
    }
    /**
     * doInBackground fetches on a worker thread and onPostExecute applies the result on the main
     * thread; a null drawable from a failed fetch clears the header background.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {

        @Override
        protected Drawable doInBackground(String... result) {
            return loadImageFromNetwork(result[0]);
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            main_linearLayout_bg.setBackgroundDrawable(drawable);
        }
    }

    /**
     * try-with-resources closes the stream on success and failure; an IOException is logged and
     * gives null, and createFromStream can also return null for data it cannot decode.
     */
    private Drawable loadImageFromNetwork(String imageUrl)
    {
        Drawable drawable = null;
        try (InputStream stream = new URL(imageUrl).openStream()) {
            drawable = Drawable.createFromStream(
                    stream, null);
        } catch (IOException e) {
            Log.d("Info", String.valueOf(e.getMessage()));
        }
        if (drawable == null) {
            Log.d("Info", "null drawable");
        } else {
            Log.d("Info", "not null drawable");
        }
        return drawable;
    }



    /**
     * 更改图标的颜色为白色
     */
    private void setTitleTextColor(){
        // White icon set and white text for use over a downloaded background; it changes the same
        // views as setTitleColorRecover, so the two must be edited together.
        shouye_logo.setImageResource(R.mipmap.touming_logo);
        img_qiandao.setImageResource(R.mipmap.touming_qd_icon);
        img_website.setImageResource(R.mipmap.touming_wz_icon);
        img_moWen.setImageResource(R.mipmap.touming_wz_icon2);
        img_enterprise.setImageResource(R.mipmap.touming_wz_icon3);
        img_product.setImageResource(R.mipmap.touming_wz_icon4);
        img_speak.setImageResource(R.mipmap.touming_wz_icon5);
        img_more.setImageResource(R.mipmap.touming_wz_icon7);

        qianDao.setTextColor(Color.parseColor("#ffffff"));
        main_tv_website.setTextColor(Color.parseColor("#ffffff"));
        main_tv_news.setTextColor(Color.parseColor("#ffffff"));
        main_tv_enterprise.setTextColor(Color.parseColor("#ffffff"));
        main_tv_product.setTextColor(Color.parseColor("#ffffff"));
        main_tv_speak.setTextColor(Color.parseColor("#ffffff"));
        main_tv_more.setTextColor(Color.parseColor("#ffffff"));

        city.setTextColor(Color.parseColor("#ffffff"));
        temperature.setTextColor(Color.parseColor("#ffffff"));
        pm25.setTextColor(Color.parseColor("#ffffff"));
        quality.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * 颜色恢复
     */
    public void setTitleColorRecover(){
        // Grey icon set and #888888 text used when the background reply holds no URL; keep it
        // covering the same views as setTitleTextColor.
        shouye_logo.setImageResource(R.mipmap.logo);
        img_qiandao.setImageResource(R.mipmap.qd_icon);
        img_website.setImageResource(R.mipmap.wz_icon);
        img_moWen.setImageResource(R.mipmap.wz_icon2);
        img_enterprise.setImageResource(R.mipmap.wz_icon3);
        img_product.setImageResource(R.mipmap.wz_icon4);
        img_speak.setImageResource(R.mipmap.wz_icon5);
        img_more.setImageResource(R.mipmap.wz_icon7);

        qianDao.setTextColor(Color.parseColor("#888888"));
        main_tv_website.setTextColor(Color.parseColor("#888888"));
        main_tv_news.setTextColor(Color.parseColor("#888888"));
        main_tv_enterprise.setTextColor(Color.parseColor("#888888"));
        main_tv_product.setTextColor(Color.parseColor("#888888"));
        main_tv_speak.setTextColor(Color.parseColor("#888888"));
        main_tv_more.setTextColor(Color.parseColor("#888888"));
        city.setTextColor(Color.parseColor("#888888"));
        temperature.setTextColor(Color.parseColor("#888888"));
        pm25.setTextColor(Color.parseColor("#888888"));
        quality.setTextColor(Color.parseColor("#888888"));
    }

    /**
     * The no-argument requestBack, unlike the list reply, which passes mList.
     */
    @Override
    public void questFinish() {
        requestBack();
    }

    @Override
    public void upLoad(String data) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Coordinates go through strings here and are parsed back to double only in the error-free
        // branch.
        latitude = aMapLocation.getLatitude()+"";
        longitude = aMapLocation.getLongitude()+"";
        Log.d("zrl",latitude+"::"+longitude);

        // Only a fix without error asks for its weather and stops locating; after an error the
        // client keeps locating until a fix comes.
        if(aMapLocation.getErrorCode() == 0)
        {
            mPresenter.getListWeather(Double.parseDouble(latitude),
                    Double.parseDouble(longitude));
            locationHelper.stop();
        }

        if (aMapLocation != null && aMapLocation.getErrorCode() != 0) {
            //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
            Log.d("zrl","location Error, ErrCode:"
                    + aMapLocation.getErrorCode() + ", errInfo:"
                    + aMapLocation.getErrorInfo());
        }
    }
    /**
     * Asks for the background again on every resume, using whatever uid and token are stored at
     * that moment.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getBackground(SaveUtil.getInstance().getString("uid"),SaveUtil.getInstance().getString("token"));

    }


    @Override
    public void onClick(View view) {
        // The base class handles the click first; each case below only picks where to go.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.main_layout_qiandao:// 签到
                // With no stored uid the user is sent to login instead of being signed in.
                if(TextUtils.isEmpty(SaveUtil.getInstance().getString("uid"))){
                    gotoActivty(new LoginActivity());
                }else {
                    mPresenter.getSignIn(SaveUtil.getInstance().getString("uid"),SaveUtil.getInstance().getString("token"));
                }



                break;
            case R.id.id_main_editText:// 搜索界面
                gotoActivty(new SeekActivity());
                break;
            case R.id.main_layout_website://  主页网站布局
                // The website tile and the search box both open SeekActivity.
                gotoActivty(new SeekActivity());
                break;
            case R.id.main_layout_moWen://  主页墨文布局
                gotoActivty(new MoWenActivity());
                break;
            case R.id.main_layout_enterprise://  主页企业布局
                gotoActivty(new EnterpriseActivity());
                break;
            case R.id.main_layout_product://  主页帮忙布局
                gotoActivty(new ProductActivity());
                break;
            case R.id.main_layout_speak://  主页敬请期待布局
                // Both of these tiles only show a toast and open nothing.
                ToastUtil.show("敬请期待");
                break;
            case R.id.main_layout_more:// 打开墨虎
                ToastUtil.show("敬请期待");
                break;
            case R.id.id_seek_editText:// 搜索界面
                gotoActivty(new SeekActivity());
                break;

        }
    }
}
