/*
 * Gives screens a common frame: onCreate inflates the subclass layout and then calls initView, so
 * views exist before any setup runs. initToolBar and initBottom wire the shared toolbar and bottom
 * bar by layout ids. Toolbar taps go through onClick to three empty hooks that subclasses
 * override, while the bottom bar uses its own listener. Every navigation overload ends in
 * gotoActivty(Intent, boolean), which chooses between startActivityForResult and startActivity.
 * The presenter, if a subclass sets one, is released in onDestroy.
 */
package com.valretec.mohusou.mvp.ui.activity.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.presenter.base.BasePresenter;
import com.valretec.mohusou.mvp.ui.activity.LoginActivity;
import com.valretec.mohusou.mvp.ui.activity.MainActivity;
import com.valretec.mohusou.mvp.ui.activity.MainRootActivity;
import com.valretec.mohusou.mvp.ui.activity.MoWenActivity;
import com.valretec.mohusou.utils.SaveUtil;
import com.valretec.mohusou.utils.ToastUtil;

/**
 * Base for activities whose layout comes from getLayoutId and whose views are set up once in
 * initView, right after setContentView. The presenter, if set, is destroyed with the activity.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set by subclasses; onDestroy releases it only when it is non-null.
     */
    protected T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, since the views looked up there belong to this layout.
        setContentView(getLayoutId());
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * The layout must contain the toolbar ids. A non-empty builder title overrides the activity
     * title.
     */
    protected void initToolBar(ToolbarBuilder builder) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setTextColor(Color.parseColor("#282828"));
        TextView toolbarSubTitle = findViewById(R.id.toolbar_subtitle);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // The activity title is shown first, so a builder with no title still shows one; the
        // action bar's own title is then hidden so only this TextView appears.
        toolbarTitle.setText(getTitle());
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (!TextUtils.isEmpty(builder.getTitle())) {
            toolbarTitle.setText(builder.getTitle());
        }
        if (!TextUtils.isEmpty(builder.getSubTitle())) {
            toolbarSubTitle.setText(builder.getSubTitle());
            // Only the subtitle is made clickable; its taps reach clickRightTv through onClick.
            toolbarSubTitle.setOnClickListener(this);
        }
        // A resource id of 0 counts as unset, so the image keeps its layout state; a non-zero id
        // shows it and routes its taps to clickRightIv.
        if (builder.getmRightImg1() != 0) {
            ImageView rightImg1 = findViewById(R.id.toolbar_img1);
            rightImg1.setVisibility(View.VISIBLE);
            rightImg1.setImageResource(builder.getmRightImg1());
            rightImg1.setOnClickListener(this);
        }
        if (builder.getmRightImg2() != 0) {
            ImageView rightImg2 = findViewById(R.id.toolbar_img2);
            rightImg2.setVisibility(View.VISIBLE);
            rightImg2.setImageResource(builder.getmRightImg2());
            rightImg2.setOnClickListener(this);
        }
        if (builder.getmLeftImg1() != 0) {
            // The left image gets no click listener, unlike the two right ones.
            ImageView leftImg = findViewById(R.id.toolbar_img);
            leftImg.setVisibility(View.VISIBLE);
            leftImg.setImageResource(builder.getmLeftImg1());
        }
        if (builder.isShowBack()) {
            // The navigation icon behaves like the system back key.
            toolbar.setNavigationIcon(R.mipmap.p_icon);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        // A colour of 0 counts as unset and leaves the layout's background in place.
        if (builder.getmToolbarBackColor() != 0) {
            toolbar.setBackgroundColor(builder.getmToolbarBackColor());
        }
        if (!builder.isTitleShow()) {
            toolbarTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the bottom bar of activity_root: back-to-top and refresh lead home, news opens 墨闻,
     * mine opens the user's page when logged in, else the login screen. It has its own listener
     * because subclasses override onClick.
     */
    protected void initBottom() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.root_back_top:
                    // Back-to-top and refresh share one case and both open MainActivity.
                    case R.id.root_flush:
                        gotoActivty(new Intent(BaseActivity.this, MainActivity.class));
                        break;
                    case R.id.root_news:
                        gotoActivty(new Intent(BaseActivity.this, MoWenActivity.class));
                        break;
                    case R.id.root_mine:
                        // A non-empty stored uid is taken as the logged-in state.
                        if (!TextUtils.isEmpty(SaveUtil.getInstance().getString("uid"))) {
                            gotoActivty(new Intent(BaseActivity.this, MainRootActivity.class));
                        } else {
                            gotoActivty(new Intent(BaseActivity.this, LoginActivity.class));
                        }
                        break;
                }
            }
        };
        findViewById(R.id.root_back_top).setOnClickListener(listener);
        findViewById(R.id.root_news).setOnClickListener(listener);
        findViewById(R.id.root_flush).setOnClickListener(listener);
        findViewById(R.id.root_mine).setOnClickListener(listener);
    }

    /**
     * Adds the fragment to the layout's activity_root_fragment container.
     */
    protected void showRoot(Fragment fragment) {
        // add, not replace: calling this twice leaves both fragments stacked in the container.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_root_fragment, fragment)
                .commit();
    }

    public void toast(String msg) {
        ToastUtil.show(msg);
    }

    public void gotoActivty(Intent intent) {
        gotoActivty(intent, false);
    }

    public void gotoActivty(Intent intent, boolean isBack) {
        if (isBack) {
            // 0x123 (291) is the request code the result carries back to onActivityResult.
            startActivityForResult(intent, 0x123);
        } else {
            startActivity(intent);
        }
    }

    protected void gotoActivty(BaseActivity activity) {
        gotoActivty(activity, null);
    }

    public void gotoActivty(BaseActivity activity, Intent intent) {
        gotoActivty(activity, intent, false);
    }

    /**
     * Only the activity's class is used, so any instance identifies the target; a passed intent
     * keeps its extras and just gets its target class set.
     */
    protected void gotoActivty(BaseActivity activity, Intent intent, boolean isBack) {
        if (intent == null) {
            intent = new Intent(this, activity.getClass());
        } else {
            intent.setClass(this, activity.getClass());
        }
        gotoActivty(intent, isBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * Empty by default; subclasses override it to react to subtitle taps.
     */
    protected void clickRightTv() {

    }

    protected void clickRightIv() {

    }

    protected void clickRightIv2() {

    }

    @Override
    public void onClick(View view) {
        // Any other id falls through, so a subclass that overrides onClick keeps these toolbar
        // hooks only if it calls super.
        switch (view.getId()) {
            case R.id.toolbar_subtitle:
                clickRightTv();
                break;
            case R.id.toolbar_img1:
                clickRightIv();
                break;
            case R.id.toolbar_img2:
                clickRightIv2();
                break;
        }
    }
}
