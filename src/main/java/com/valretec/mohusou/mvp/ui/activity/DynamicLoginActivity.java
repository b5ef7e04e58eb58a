/*
 * Login by one-time code. The user enters a phone number and taps send, which asks the presenter
 * for a "dynamic" code and starts a 60-second countdown that blocks resending. Submitting the
 * phone and code calls the presenter. On success getList stores the returned user fields in
 * SaveUtil and opens the main screen. The timer is cancelled in onDestroy so its ticks stop
 * touching the view once the screen is gone.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.entity.bean.UserPasswordLoginBean;
import com.valretec.mohusou.mvp.model.DynamicLoginModelImpl;
import com.valretec.mohusou.mvp.presenter.DynamicLoginPresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.view.view.DynamicLoginView;
import com.valretec.mohusou.utils.SaveUtil;
import com.valretec.mohusou.utils.ToastUtil;

/**
 * 动态码登录
 */
public class DynamicLoginActivity extends BaseActivity<DynamicLoginPresenterImpl> implements DynamicLoginView {
    private EditText dyLogin_phone, dyLogin_code;
    private TextView send_code;

    private Button dyLogin_confirm;
    private String phone, code;
    private TimeConut timeCount; // 计时器


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_dynamic;
    }

    @Override
    protected void initView() {
        initToolBar(new ToolbarBuilder()
                .setTitle("动态码登录")
                .setShowBack(true));
        dyLogin_phone = (EditText) findViewById(R.id.dyLogin_phone);
        dyLogin_code = (EditText) findViewById(R.id.dyLogin_code);
        send_code = (TextView) findViewById(R.id.send_code);
        send_code.setOnClickListener(this);

        dyLogin_confirm = (Button) findViewById(R.id.dyLogin_confirm);
        dyLogin_confirm.setOnClickListener(this);

        // 60000 ms in total with a tick every 1000 ms. onTick shows whole seconds by integer
        // division, so 45300 ms left shows "45秒后可重发".
        timeCount = new TimeConut(60000, 1000);
        mPresenter = new DynamicLoginPresenterImpl(new DynamicLoginModelImpl());
        mPresenter.attachView(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.send_code:
                phone = dyLogin_phone.getText().toString().trim();
                // Only an empty number is rejected. Its format is not checked.
                if (!TextUtils.isEmpty(phone)) {
                    mPresenter.getCode(phone, "dynamic");
                    // The countdown starts as soon as the request is sent, whatever the outcome,
                    // and the button stays blocked until onFinish.
                    timeCount.start();
                } else {
                    ToastUtil.show("手机号错误");
                }
                break;
            case R.id.dyLogin_confirm:
                phone = dyLogin_phone.getText().toString().trim();
                code = dyLogin_code.getText().toString().trim();
                // The phone is checked before the code, so at most one toast is shown.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("手机号不能为空");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("验证码不能为空");
                } else {
                    mPresenter.getList(phone, code);
                }
                break;
        }
    }

    @Override
    public void getList(UserPasswordLoginBean data) {
        // A null result is ignored: nothing is stored and no navigation happens.
        if (data != null) {
            ToastUtil.show("登录成功");
            SaveUtil.getInstance().saveString("uid", data.getUser_id());
            SaveUtil.getInstance().saveString("level", data.getLevel());
            SaveUtil.getInstance().saveString("cnname", data.getCnname());
            SaveUtil.getInstance().saveString("user_img", data.getUser_img());
            SaveUtil.getInstance().saveString("phone", data.getPhone());
            SaveUtil.getInstance().saveString("addresss", data.getAddresss());
            SaveUtil.getInstance().saveString("integral", data.getIntegral());
            SaveUtil.getInstance().saveString("growing", data.getGrowing());
            SaveUtil.getInstance().saveString("user_md5pass", data.getUser_md5pass());
            SaveUtil.getInstance().saveString("token", data.getUser_token());
            SaveUtil.getInstance().saveString("readme", data.getReadme());
            gotoActivty(new MainActivity());
        }

    }

    @Override
    public void getCode() {
        ToastUtil.show("发送成功");
    }

    @Override
    public void questFinish() {

    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no later tick or finish writes to send_code.
        timeCount.cancel();
        super.onDestroy();
    }

    /* 倒计时 60秒*/
    private class TimeConut extends CountDownTimer {

        public TimeConut(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Blocking is set again on every tick and only lifted in onFinish.
            send_code.setClickable(false);
            send_code.setText(millisUntilFinished / 1000 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            // Re-enables sending and restores the label once the 60 seconds are up.
            send_code.setClickable(true);
            send_code.setText("发送验证码");
        }
    }
}
