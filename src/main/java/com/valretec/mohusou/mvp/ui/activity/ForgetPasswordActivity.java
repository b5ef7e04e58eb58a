/*
 * Resets a password using a code sent to the user's phone. Tapping send-code asks the presenter
 * for a code of type "resetpswd" and starts a 60-second countdown. The countdown disables the
 * label and shows the seconds left until it turns the label back on. Confirm checks phone, new
 * password and code in that order, submits all three, and stores the phone in SaveUtil. The
 * presenter callbacks show a toast when the code is sent and close the screen when the reset
 * succeeds. onDestroy stops the timer.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.model.ForgetPasswordModelImpl;
import com.valretec.mohusou.mvp.presenter.ForgetPasswordPresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.view.view.ForgetPasswordView;
import com.valretec.mohusou.utils.SaveUtil;
import com.valretec.mohusou.utils.ToastUtil;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenterImpl> implements ForgetPasswordView {
    private EditText forget_password_phone;
    private EditText forget_password_code;
    private EditText forget_new_password;
    private TextView send_code;//发送
    private TimeCount timeCount;//登录验证时间
    private Button forget_password_confirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        initToolBar(new ToolbarBuilder()
                .setShowBack(true)
                .setTitle("忘记密码"));

        forget_password_phone = (EditText) findViewById(R.id.forget_password_phone);
        forget_password_code = (EditText) findViewById(R.id.forget_password_code);
        forget_new_password = (EditText) findViewById(R.id.forget_new_password);
        send_code = (TextView) findViewById(R.id.send_code);

        send_code.setOnClickListener(this);

        forget_password_confirm = (Button) findViewById(R.id.forget_password_confirm);
        forget_password_confirm.setOnClickListener(this);

        // 60000 ms in total with a tick every 1000 ms, so the label counts down by seconds and
        // onFinish then resets it.
        timeCount = new TimeCount(60000, 1000);
        mPresenter = new ForgetPasswordPresenterImpl(new ForgetPasswordModelImpl());
        mPresenter.attachView(this);

    }

    /**
     * These three fields hold the trimmed text from the latest click. Both buttons reuse them.
     */
    private String et_phone;
    private String et_code;
    private String et_new_password;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.send_code:
                et_phone = forget_password_phone.getText().toString().trim();
                // The phone is trimmed above, so input made only of spaces counts as empty here.
                if (!TextUtils.isEmpty(et_phone)) {
                    //验证码
                    mPresenter.getCode(et_phone, "resetpswd");
                    // The countdown starts as soon as the request is sent, not when getCode
                    // reports success.
                    timeCount.start();

                } else {
                    ToastUtil.show("手机号不能为空");
                }

                break;
            case R.id.forget_password_confirm:
                //确定
                et_phone = forget_password_phone.getText().toString().trim();
                et_code = forget_password_code.getText().toString().trim();
                et_new_password = forget_new_password.getText().toString().trim();

                // Checks stop at the first empty field, so only one toast is shown. The order is
                // phone, new password, then code.
                if (TextUtils.isEmpty(et_phone)) {
                    ToastUtil.show("手机号码不能为空");
                }else if(TextUtils.isEmpty(et_new_password)){
                    ToastUtil.show("新密码不能为空");
                }else if(TextUtils.isEmpty(et_code)){
                    ToastUtil.show("验证码不能为空");
                }else{
                    mPresenter.getForgetPassword(et_phone,et_code,et_new_password);
                    // The phone is saved when the request is sent, before the reset result is
                    // known.
                    SaveUtil.getInstance().saveString("phone",et_phone);
                }
                break;
        }

    }

    @Override
    public void getCode() {
        ToastUtil.show("发送成功");
    }

    @Override
    public void getForgetPassword() {
        Log.v("Info","666666");
        ToastUtil.show("修改成功");
        finish();
    }

    @Override
    public void questFinish() {

    }

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps its callbacks from touching the label after the activity is
        // gone.
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * 验证码的倒计时
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            send_code.setText("发送验证码");
            send_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Clicks are turned off on every tick, so they stay blocked for the whole countdown
            // until onFinish turns them back on.
            send_code.setClickable(false);
            // Integer division drops the fraction. For example, 59,500 ms left shows as 59.
            send_code.setText(millisUntilFinished / 1000 + "秒后可重发");
        }
    }
}
