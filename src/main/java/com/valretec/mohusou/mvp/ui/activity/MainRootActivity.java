/*
 * Builds the personal account screen from values in the SaveUtil store. initView binds seven menu
 * rows to this activity's click handler, and each row opens its own screen through gotoActivty; it
 * also shows the points total and an avatar. onResume reloads the nickname and avatar each time
 * the screen comes back to the foreground, so changes made on the opened screens appear without
 * rebuilding the views. A token presenter is attached with this activity as its view, and getList
 * stores any token it delivers under "token".
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.GetTokenBean;
import com.valretec.mohusou.mvp.model.GetTokenModelImpl;
import com.valretec.mohusou.mvp.presenter.GetTokenPresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.view.view.GetTokenView;
import com.valretec.mohusou.utils.CircleImageView;
import com.valretec.mohusou.utils.SaveUtil;

/**
 * 说明：我的
 */

public class MainRootActivity extends BaseActivity<GetTokenPresenterImpl> implements GetTokenView {


    private LinearLayout id_account_info;
    private LinearLayout id_my_points;
    private LinearLayout id_seek_record;
    private LinearLayout id_feed_back;
    private LinearLayout id_business_cooperation;
    private LinearLayout id_skin_center;
    private LinearLayout id_setting;
    private TextView root_name;
    private CircleImageView image_circle_title;
    private TextView main_root_pointRecord_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my;
    }

    @Override
    protected void initView() {
        initBottom();
        id_account_info = (LinearLayout) findViewById(R.id.id_account_info);
        id_my_points = (LinearLayout) findViewById(R.id.id_my_points);
        id_seek_record = (LinearLayout) findViewById(R.id.id_seek_record);
        id_feed_back = (LinearLayout) findViewById(R.id.id_feed_back);
        id_business_cooperation = (LinearLayout) findViewById(R.id.id_business_cooperation);
        id_skin_center = (LinearLayout) findViewById(R.id.id_skin_center);
        id_setting = (LinearLayout) findViewById(R.id.id_setting);
        root_name = (TextView) findViewById(R.id.root_name);
        image_circle_title = (CircleImageView) findViewById(R.id.image_circle_title);
        // This avatar comes from the stored "intheavatar" value, while onResume loads the
        // "user_img" value into the same image view. In both places Glide shows the tx_img
        // resource when the load fails.
        Glide.with(this).load(SaveUtil.getInstance().getString("intheavatar")).
                error(R.mipmap.tx_img).into(
                image_circle_title);
        main_root_pointRecord_tv = (TextView) findViewById(R.id.main_root_pointRecord_tv);
        //积分
        main_root_pointRecord_tv.setText(SaveUtil.getInstance().getString("integral"));

        // All seven rows share this activity as their listener, and onClick tells them apart by
        // view id.
        id_account_info.setOnClickListener(this);
        id_my_points.setOnClickListener(this);
        id_seek_record.setOnClickListener(this);
        id_feed_back.setOnClickListener(this);
        id_business_cooperation.setOnClickListener(this);
        id_skin_center.setOnClickListener(this);
        id_setting.setOnClickListener(this);

        // The presenter is built with its model and given this activity as the view that receives
        // getList and questFinish callbacks.
        mPresenter = new GetTokenPresenterImpl(new GetTokenModelImpl());
        mPresenter.attachView(this);
    }

    @Override
    public void onClick(View v) {
        // Ids that match no case fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.id_account_info://账户信息
                gotoActivty(new AccountInfoActivity());
                break;
            case R.id.id_my_points://我的积分
                gotoActivty(new PointRecordActivity());
                break;
            case R.id.id_seek_record://寻请记录
                gotoActivty(new SeekRecordsActivity());
                break;
            case R.id.id_feed_back://意见反馈
                gotoActivty(new FeedBackActivity());
                break;
            case R.id.id_business_cooperation://商务合作
                gotoActivty(new BusinessActivity());
                break;
            case R.id.id_skin_center://皮肤中心
                gotoActivty(new SkinCenterActivity());
                break;
            case R.id.id_setting://设置
                gotoActivty(new SettingActivity());
                break;
        }
    }

    @Override
    public void getList(GetTokenBean data) {

        // A null token leaves any previously stored token as it was. The bean itself is
        // dereferenced, so this callback expects a non-null data object.
        if (data.getToken()!=null) {

            SaveUtil.getInstance().saveString("token",data.getToken());
            Log.d("Info","getToken");


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TextUtils.isEmpty treats null and "" alike, so a missing or empty nickname shows the
        // placeholder "昵称".
        if (TextUtils.isEmpty(SaveUtil.getInstance().getString("cnname")))
        {
            root_name.setText("昵称");
        }
        else
        {
            root_name.setText(SaveUtil.getInstance().getString("cnname"));
        }
        Glide.with(this).load(SaveUtil.getInstance().getString("user_img")).error(R.mipmap.tx_img).into(
                image_circle_title);
    }

    @Override
    public void questFinish() {

    }
}
