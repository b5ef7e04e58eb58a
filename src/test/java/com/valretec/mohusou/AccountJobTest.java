/*
 * Drives the account screens through their widgets against the backend stub set up by AppCase:
 * password login, registration with an SMS code, code login and password reset. Each flow types
 * into EditTexts, clicks, then waits with AppDriver.idleUntil until a toast appears or the stub
 * has recorded a code. Outcomes are read from the latest toast, from isFinishing, from the next
 * started intent and from SaveUtil. Codes are never typed from memory: they come from
 * server.getCode(phone, purpose) after a send, and wrong() turns one into a guaranteed mismatch.
 */
package com.valretec.mohusou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.valretec.mohusou.mvp.ui.activity.DynamicLoginActivity;
import com.valretec.mohusou.mvp.ui.activity.ForgetPasswordActivity;
import com.valretec.mohusou.mvp.ui.activity.LoginActivity;
import com.valretec.mohusou.mvp.ui.activity.MainActivity;
import com.valretec.mohusou.mvp.ui.activity.RegisterActivity;
import com.valretec.mohusou.utils.SaveUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AccountJobTest extends AppCase {

    /** Empty checks, then a password login saves the user and closes the screen. */
    @Test
    public void passwordLoginSavesTheUserAndCloses() throws Exception {
        // Checks run before any request, so a plain performClick with no waiting is enough; the
        // toast is already there when the click returns.
        LoginActivity empty = Robolectric.buildActivity(LoginActivity.class).setup().get();
        empty.findViewById(R.id.login_btn_gotoMohu).performClick();
        assertEquals("账户不能为空", ShadowToast.getTextOfLatestToast());
        // Filling only the phone moves the refusal on to the next empty field, the password.
        type(empty, R.id.login_phone, "13800000000");
        empty.findViewById(R.id.login_btn_gotoMohu).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        // The stub's seeded account; login() returns only after the response toast, so the screen
        // and SaveUtil are already updated.
        LoginActivity login = login("13800000000", "123456");
        // isFinishing is how success shows here: the login screen closes itself once the user is
        // stored.
        assertTrue(login.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Each value below is expected to have been stored from the stub's login reply.
        SaveUtil save = SaveUtil.getInstance();
        assertEquals("1", save.getString("uid"));
        assertEquals("9f3c2a7e5b1d4c8e", save.getString("token"));
        assertEquals("墨虎用户", save.getString("cnname"));
        assertEquals("80", save.getString("integral"));
        assertEquals("13800000000", save.getString("phone"));
    }

    /** A wrong password and an unknown account are refused with their toasts; nothing is saved. */
    @Test
    public void passwordLoginRefusesWrongPasswordAndUnknownAccount() throws Exception {
        // The two failures use different toasts: a known phone with a wrong password, and a phone
        // the stub does not know.
        assertFalse(login("13800000000", "654321").isFinishing());
        assertEquals("密码错误,请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(login("13900000000", "123456").isFinishing());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // The assertion expects SaveUtil to return an empty string, not null, for a uid that was
        // never stored.
        assertEquals("", SaveUtil.getInstance().getString("uid"));
    }

    /** The eye box shows and hides the password; the links open register, code login and reset. */
    @Test
    public void loginScreenTogglesThePasswordAndLinksToTheOtherScreens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.login_password);
        // The field starts masked; each click on the eye box flips between the two transformation
        // methods, so two clicks bring it back.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.password_img).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.findViewById(R.id.password_img).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // The toolbar subtitle doubles as the register link.
        assertEquals("注册", ((TextView) login.findViewById(R.id.toolbar_subtitle)).getText().toString());
        login.findViewById(R.id.toolbar_subtitle).performClick();
        // getNextStartedActivity consumes the intent it returns, so each assertOpened sees only
        // the screen opened by the click just before it.
        assertOpened(login, RegisterActivity.class);
        login.findViewById(R.id.login_dynamic).performClick();
        assertOpened(login, DynamicLoginActivity.class);
        login.findViewById(R.id.login_forget_password).performClick();
        assertOpened(login, ForgetPasswordActivity.class);
    }

    /** The code button counts down 60 s; registering with the sent code lets the new user log in; the password is not kept on the phone. */
    @Test
    public void registerCountsDownThenTheNewUserLogsIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView send = register.findViewById(R.id.user_register_sendCode);
        type(register, R.id.user_register_phone, "13900000001");
        send.performClick();
        // Two separate waits: the toast says the send request was answered, and the second waits
        // until the stub holds the code that the registration below will type.
        AppDriver.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.idleUntil(() -> server.getCode("13900000001", "reg") != null);
        // The countdown may already have ticked while waiting, so any value from 60 down to 50
        // passes; the text is included as the failure message.
        assertTrue(send.getText().toString(), send.getText().toString().matches("(60|5\\d)秒后可重发"));
        assertFalse(send.isClickable());
        // Advancing the paused main-looper clock by a full minute runs every pending tick, so the
        // button should be back to its label and clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isClickable());

        type(register, R.id.user_register_name, "新用户");
        type(register, R.id.user_register_password, "abc123");
        type(register, R.id.user_register_code, server.getCode("13900000001", "reg"));
        submit(register, R.id.user_register_btn);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // After a successful registration the password must not be stored locally under
        // "password".
        assertEquals("", SaveUtil.getInstance().getString("password"));

        // The new account is the second user, so the stub is expected to give it uid 2.
        assertTrue(login("13900000001", "abc123").isFinishing());
        assertEquals("2", SaveUtil.getInstance().getString("uid"));
        assertEquals("新用户", SaveUtil.getInstance().getString("cnname"));
    }

    /** Each empty field is refused, and each server refusal (code, phone, name) has its toast. */
    @Test
    public void registerRefusesEmptyFieldsAndEachServerRefusal() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The refusals are in the order the screen checks its fields, matching the ids in fields.
        String[] refusals = {"昵称不能为空", "密码不能为空", "手机号不能为空", "验证码不能为空"};
        int[] fields = {R.id.user_register_name, R.id.user_register_password, R.id.user_register_phone,
                R.id.user_register_code};
        // Each pass clicks with the remaining fields empty and expects the refusal of the first
        // empty one, then fills that one with "1". For example, pass 0 has all four empty and
        // expects the nickname refusal; pass 1 has only the name filled and expects the password
        // refusal.
        for (int i = 0; i < fields.length; i++) {
            register.findViewById(R.id.user_register_btn).performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            type(register, fields[i], "1");
        }

        // A fresh phone with a wrong code is refused on the code.
        assertEquals("校验码错误，请仔细查看校验码!", register("新用户", "13900000002", false));
        // The correct code but the seeded user's phone is refused as a taken phone.
        assertEquals("手机号码已存在!", register("新用户", "13800000000", true));
        // The correct code on a fresh phone but the seeded user's name is refused as a taken name.
        assertEquals("用户名已存在，填写其他用户名!", register("墨虎用户", "13900000003", true));
    }

    /** Code login refuses a wrong code, and with the sent code saves the user and opens home. */
    @Test
    public void codeLoginSavesTheUserAndGoesHome() throws Exception {
        DynamicLoginActivity dynamic = Robolectric.buildActivity(DynamicLoginActivity.class).setup().get();
        type(dynamic, R.id.dyLogin_phone, "13800000000");
        dynamic.findViewById(R.id.send_code).performClick();
        AppDriver.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Uses the sent code's mismatch, so the refusal comes from the stub's check and not from
        // an empty field.
        type(dynamic, R.id.dyLogin_code, wrong(server.getCode("13800000000", "dynamic")));
        submit(dynamic, R.id.dyLogin_confirm);
        assertEquals("手机号或验证码错误", ShadowToast.getTextOfLatestToast());

        // Overwrites the wrong code in the same screen; no new code is sent.
        type(dynamic, R.id.dyLogin_code, server.getCode("13800000000", "dynamic"));
        submit(dynamic, R.id.dyLogin_confirm);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Code login opens home instead of only closing.
        assertOpened(dynamic, MainActivity.class);
        assertEquals("1", SaveUtil.getInstance().getString("uid"));
        assertEquals("9f3c2a7e5b1d4c8e", SaveUtil.getInstance().getString("token"));
        assertEquals("墨虎用户", SaveUtil.getInstance().getString("cnname"));
    }

    /** Reset refuses a wrong code, succeeds with the sent one, and the new password logs in. */
    @Test
    public void resetPasswordThenTheNewPasswordLogsIn() throws Exception {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.forget_password_phone, "13800000000");
        forget.findViewById(R.id.send_code).performClick();
        AppDriver.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stub keys codes by purpose, so this reads the reset code, not a registration or
        // login one.
        AppDriver.idleUntil(() -> server.getCode("13800000000", "resetpswd") != null);
        type(forget, R.id.forget_new_password, "654321");
        type(forget, R.id.forget_password_code, wrong(server.getCode("13800000000", "resetpswd")));
        submit(forget, R.id.forget_password_confirm);
        assertEquals("手机号或验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused reset keeps the screen open for another try.
        assertFalse(forget.isFinishing());

        type(forget, R.id.forget_password_code, server.getCode("13800000000", "resetpswd"));
        submit(forget, R.id.forget_password_confirm);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());

        // Logging in with the new password proves the stub changed the stored password for uid 1.
        assertTrue(login("13800000000", "654321").isFinishing());
        assertEquals("1", SaveUtil.getInstance().getString("uid"));
    }

    /**
     * Builds a fresh login screen, fills both fields and submits; returns the screen after the
     * response toast so callers check isFinishing and the toast.
     */
    static LoginActivity login(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_password, password);
        submit(login, R.id.login_btn_gotoMohu);
        return login;
    }

    /**
     * Runs a whole registration on a fresh screen and returns the toast that answered it; sentCode
     * false types a deliberately wrong code.
     */
    private String register(String name, String phone, boolean sentCode) throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.user_register_phone, phone);
        register.findViewById(R.id.user_register_sendCode).performClick();
        AppDriver.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.getCode(phone, "reg");
        type(register, R.id.user_register_name, name);
        type(register, R.id.user_register_password, "abc123");
        type(register, R.id.user_register_code, sentCode ? code : wrong(code));
        submit(register, R.id.user_register_btn);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Gives a code that always differs from the given one: "000000" unless the code already is
     * "000000", in which case "111111".
     */
    private static String wrong(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits for a new toast rather than a given text, so a repeated message such as a second
     * "登录成功" still counts as an answer.
     */
    private static void submit(Activity activity, int id) throws Exception {
        // The count is taken before the click; waiting on the latest text alone could be satisfied
        // by an older toast with the same words.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        AppDriver.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        // Compares class names from the next started intent's component.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
