/*
 * Login screen that uses a phone and password. initView builds a toolbar with a "register"
 * subtitle, then binds the phone and password fields, the login button, a show-password checkbox,
 * and links to dynamic login and password recovery, and attaches the presenter. Tapping login
 * checks both fields and calls the presenter. A non-null result bean closes the screen and stores
 * the user's fields in SaveUtil, where MainActivity and FeedBackActivity read uid, token and
 * phone. getMima reports a wrong password.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.entity.bean.UserPasswordLoginBean;
import com.valretec.mohusou.mvp.model.UserPasswordLoginModelImpl;
import com.valretec.mohusou.mvp.presenter.UserPasswordLoginPresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.view.view.UserPasswordLoginView;
import com.valretec.mohusou.utils.SaveUtil;
import com.valretec.mohusou.utils.ToastUtil;

import java.util.List;

public class LoginActivity extends BaseActivity<UserPasswordLoginPresenterImpl> implements UserPasswordLoginView {
    private EditText login_phone;
    private EditText login_password;
    private Button login_btn_gotoMohu;
    private CheckBox checkBox;
    private TextView login_dynamic;
    private TextView login_forget_password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_copy;
    }

    @Override
    protected void initView() {
        ToolbarBuilder toolbarBuilder = new ToolbarBuilder()
                .setShowBack(true)
                .setTitle(" ")
                .setSubTitle("注册")
                .setmToolbarBackColor(Color.parseColor("#f2f2f2"));
        initToolBar(toolbarBuilder);

        login_phone = (EditText) findViewById(R.id.login_phone);
        login_password = (EditText) findViewById(R.id.login_password);

        login_btn_gotoMohu = (Button) findViewById(R.id.login_btn_gotoMohu);
        checkBox = (CheckBox) findViewById(R.id.password_img);
        login_dynamic = (TextView) findViewById(R.id.login_dynamic);
        login_forget_password = (TextView) findViewById(R.id.login_forget_password);


        login_btn_gotoMohu.setOnClickListener(this);
        login_dynamic.setOnClickListener(this);
        login_forget_password.setOnClickListener(this);

        // Each time the checkbox is toggled, the password field's visibility is switched through
        // showOrHide's STATE_2 branch.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showOrHide(STATE_2,isChecked);
            }
        });
        mPresenter = new UserPasswordLoginPresenterImpl(new UserPasswordLoginModelImpl());
        mPresenter.attachView(this);

    }

    /**
     * STATE_1 and STATE_2 choose the branch in showOrHide. Only STATE_2 is passed in this file.
     */
    private static final int STATE_1 = 1;
    private static final int STATE_2 = 2;

    /**
     * Any STATE value other than the two constants falls through the switch and changes nothing.
     */
    private void showOrHide(int STATE, boolean isChecked) {
        switch (STATE) {
            case STATE_1:
                // The text length is recorded here and passed to setSelection below, so the cursor
                // ends up after the last character.
                int cursorIndex = login_password.getText().length();
                if (isChecked) {
                    checkBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    checkBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                login_password.setSelection(cursorIndex);
                break;
            case STATE_2:
                if (isChecked){
                    // HideReturnsTransformationMethod shows the characters as typed, and
                    // PasswordTransformationMethod masks them again.
                    login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }

    private String et_phone;
    private String et_password;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The toolbar subtitle opens the registration screen.
            case R.id.toolbar_subtitle:
                gotoActivty(new RegisterActivity());
                break;
            case R.id.login_btn_gotoMohu:
                et_phone = login_phone.getText().toString().trim();
                et_password = login_password.getText().toString().trim();
                // The account is checked before the password, and only the first empty one is
                // reported. Both values are trimmed, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(et_phone)) {
                    ToastUtil.show("账户不能为空");
                } else if (TextUtils.isEmpty(et_password)) {
                    ToastUtil.show("密码不能为空");
                } else {
                    // 获取密码登录的接口
                    mPresenter.getList(et_phone, et_password);
                }
                break;
            case R.id.login_dynamic:
                gotoActivty(new DynamicLoginActivity());
                break;
            case R.id.login_forget_password:
                gotoActivty(new ForgetPasswordActivity());
                break;
        }
    }

    @Override
    public void getList(UserPasswordLoginBean data) {
        // A null bean is ignored: no toast, no saved data, and the screen stays open.
        if (data != null) {
            ToastUtil.show("登录成功");
            // finish() only schedules the close, so the saves below still run in this call.
            finish();
            // The key names here must match what other screens read: MainActivity treats a
            // non-empty "uid" as logged in, and FeedBackActivity sends "uid", "token" and "phone".
            SaveUtil.getInstance().saveString("uid", data.getUser_id());
            SaveUtil.getInstance().saveString("level", data.getLevel());
            SaveUtil.getInstance().saveString("cnname", data.getCnname());
            SaveUtil.getInstance().saveString("user_img", data.getUser_img());
            SaveUtil.getInstance().saveString("phone", data.getPhone());
            SaveUtil.getInstance().saveString("addresss", data.getAddresss());
            SaveUtil.getInstance().saveString("integral", data.getIntegral());
            SaveUtil.getInstance().saveString("growing", data.getGrowing());
            SaveUtil.getInstance().saveString("user_md5pass", data.getUser_md5pass());
            // The bean's user token is stored under the shorter key "token".
            SaveUtil.getInstance().saveString("token", data.getUser_token());
            SaveUtil.getInstance().saveString("readme", data.getReadme());
        }

    }

    @Override
    public void getMima(List<UserPasswordLoginBean> data) {
        ToastUtil.show("密码错误,请重新输入");
    }

    @Override
    public void questFinish() {

    }

}
