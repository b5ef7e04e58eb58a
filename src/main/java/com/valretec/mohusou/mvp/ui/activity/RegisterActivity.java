/*
 * Handles user sign-up. A send-code tap requests a code for the trimmed phone number with purpose
 * "reg" and starts a 60-second countdown on the send button. A register tap checks the nickname,
 * password, phone and code fields in that order and sends them to the presenter. A successful
 * getList stores the token, nickname and phone in SaveUtil, while getCode only shows a toast.
 * onDestroy cancels the countdown so it stops updating the send button once the screen is gone.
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
import com.valretec.mohusou.mvp.entity.bean.UserRegisterBean;
import com.valretec.mohusou.mvp.entity.bean.UserVerificationCodeBean;
import com.valretec.mohusou.mvp.model.UserRegisterModelImpl;
import com.valretec.mohusou.mvp.presenter.UserRegisterPresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.view.view.UserRegisterView;
import com.valretec.mohusou.utils.SaveUtil;
import com.valretec.mohusou.utils.ToastUtil;

import java.util.List;

/**
 * 说明：注册
 */

public class RegisterActivity extends BaseActivity<UserRegisterPresenterImpl> implements UserRegisterView {
    private EditText user_register_name;
    private EditText user_register_password;
    private EditText user_register_phone;
    private EditText user_register_code;
    private TextView user_register_sendCode;
    /**
     * One countdown instance is created in initView and reused for every send-code tap.
     */
    private TimeCount timeCount;
    private Button user_register_btn;
    private String et_name;
    private String et_password;
    private String et_phone;
    private String et_code;
    private static String REGISTER_NAME = "register_name";
    private static String REGISTER_PASSWORD = "register_password";
    private static String REGISTER_PHONE = "register_phone";
    private static String USER_TOKEN = "user_token";

    private TextView register_agreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        initToolBar(new ToolbarBuilder().setShowBack(true).setTitle("注册"));
        user_register_name = (EditText) findViewById(R.id.user_register_name);
        user_register_password = (EditText) findViewById(R.id.user_register_password);
        user_register_phone = (EditText) findViewById(R.id.user_register_phone);
        user_register_code = (EditText) findViewById(R.id.user_register_code);
        user_register_sendCode = (TextView) findViewById(R.id.user_register_sendCode);
        user_register_sendCode.setOnClickListener(this);
        // The countdown runs for 60000 ms in total, ticking every 1000 ms.
        timeCount = new TimeCount(60000, 1000);
        user_register_btn = (Button) findViewById(R.id.user_register_btn);
        user_register_btn.setOnClickListener(this);
        register_agreement=(TextView)findViewById(R.id.register_agreement);
        register_agreement.setOnClickListener(this);
        mPresenter = new UserRegisterPresenterImpl(new UserRegisterModelImpl());
        mPresenter.attachView(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_register_sendCode://发送验证码

                // The phone is read and trimmed on each tap, so input made only of spaces counts
                // as empty.
                et_phone = user_register_phone.getText().toString().trim();
                if (!TextUtils.isEmpty(et_phone))
                {
                    mPresenter.getCode(et_phone, "reg");
                    // The countdown starts as soon as the request is issued, whether or not a code
                    // is later delivered.
                    timeCount.start();
                }
                else
                {
                    ToastUtil.show("手机号码不能为空");
                }

                break;
            case R.id.user_register_btn://注册
                et_name = user_register_name.getText().toString().trim();
                et_password = user_register_password.getText().toString().trim();
                et_phone = user_register_phone.getText().toString().trim();
                et_code = user_register_code.getText().toString().trim();
                // The checks stop at the first empty field. For example, with a nickname but no
                // password, only the password toast appears and nothing is sent.
                if (TextUtils.isEmpty(et_name))
                {
                    ToastUtil.show("昵称不能为空");
                }
                else if (TextUtils.isEmpty(et_password))
                {
                    ToastUtil.show("密码不能为空");
                }
                else if (TextUtils.isEmpty(et_phone))
                {
                    ToastUtil.show("手机号不能为空");
                }
                else if (TextUtils.isEmpty(et_code))
                {
                    ToastUtil.show("验证码不能为空");
                }
                else
                {
                    // The presenter takes the arguments in the order nickname, phone, code,
                    // password, which differs from the order of the fields on screen.
                    mPresenter.getList(et_name,et_phone,et_code,et_password);
                }
                break;
        }
    }

    @Override
    public void getList(UserRegisterBean data) {
        ToastUtil.show("注册成功");
          // The response token is stored under "token", the same key PointRecordActivity reads for
          // its requests and MainRootActivity's token callback writes.
          SaveUtil.getInstance().saveString("token",data.getUser_token());
          SaveUtil.getInstance().saveString("cnname",data.getCnname());
          // "cnname" is written twice in a row, and the second write uses the nickname typed in
          // et_name at the last register tap.
          SaveUtil.getInstance().saveString("cnname",et_name);
          SaveUtil.getInstance().saveString("phone",data.getPhone());
    }

    @Override
    public void getCode(List<UserVerificationCodeBean> data) {
        ToastUtil.show("发送成功");
    }

    @Override
    public void questFinish() {

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the activity is destroyed so that later ticks do not touch
        // the send button.
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * 验证码
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is switched off on each tick and restored only in onFinish, so a resend
            // stays blocked for the whole countdown.
            user_register_sendCode.setClickable(false);
            // Integer division drops the fraction. For example, 59500 ms left shows "59秒后可重发".
            user_register_sendCode.setText(millisUntilFinished / 1000 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            user_register_sendCode.setText("发送验证码");

            user_register_sendCode.setClickable(true);
        }
    }
}
