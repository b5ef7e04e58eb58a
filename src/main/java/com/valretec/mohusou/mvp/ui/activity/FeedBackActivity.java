/*
 * Collects a feedback title and body and sends them, with the stored uid, token and phone, through
 * the presenter. Only the confirm button is handled here. When both fields are filled it submits,
 * shows a thank-you toast and closes the screen. Otherwise it shows a toast saying the title or
 * content cannot be empty.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.model.FeedBackModelImpl;
import com.valretec.mohusou.mvp.presenter.FeedbackPresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.view.view.FeedbackView;
import com.valretec.mohusou.utils.SaveUtil;
import com.valretec.mohusou.utils.ToastUtil;

public class FeedBackActivity extends BaseActivity<FeedbackPresenterImpl> implements FeedbackView {

    private Button feed_back_confirm;
    private EditText feed_back_title;
    private EditText feed_back_intro;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initToolBar(new ToolbarBuilder()
                .setTitle("意见反馈")
                .setShowBack(true));
        feed_back_confirm = (Button) findViewById(R.id.feed_back_confirm);
        // Sends confirm clicks to this activity's onClick.
        feed_back_confirm.setOnClickListener(this);
        feed_back_title = (EditText) findViewById(R.id.feed_back_title);
        feed_back_intro = (EditText) findViewById(R.id.feed_back_intro);

        mPresenter = new FeedbackPresenterImpl(new FeedBackModelImpl());
        mPresenter.attachView(this);
    }

    @Override
    public void getList() {

    }

    @Override
    public void questFinish() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.feed_back_confirm:
                String title = feed_back_title.getText().toString();
                String intro = feed_back_intro.getText().toString();

                // TextUtils.isEmpty treats null and "" the same way. The text is not trimmed, so
                // text made only of spaces counts as filled.
                if(!TextUtils.isEmpty(title)&&!TextUtils.isEmpty(intro)){
                    // uid, token and phone are read from SaveUtil under the keys LoginActivity
                    // writes after a successful login. Argument order: uid, token, title, phone,
                    // body.
                    mPresenter.getList(SaveUtil.getInstance().getString("uid"), SaveUtil.getInstance().getString("token"), title,SaveUtil.getInstance().getString("phone"),intro);
                    ToastUtil.show("感谢您的建议，我们将尽快安排工作人员处理!");
                    // The toast and finish run right after the request is sent, without waiting
                    // for questFinish or any result callback.
                    finish();
                }else{
                    ToastUtil.show("标题或内容不能为空");
                }
                break;
        }
    }


}
