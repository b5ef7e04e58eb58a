/*
 * Base fragment that inflates its layout once, lets subclasses set up views, and owns an optional
 * presenter that is destroyed with the fragment. Subclasses supply the layout id and initViews.
 * They may call initToolBar with a ToolbarBuilder to fill in a toolbar's title, subtitle, images
 * and back button. Clicks on the subtitle and the two right images come back through onClick to
 * overridable hooks. The gotoActivty overloads start activities, optionally for a result with
 * request code 0x123.
 */
package com.valretec.mohusou.mvp.ui.fragment.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.presenter.base.BasePresenter;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements View.OnClickListener {
    /**
     * Set by subclasses, usually in initViews; onDestroy forwards to it when it is non-null.
     */
    protected T mPresenter;

    private View mFragmentView;
    private Toolbar mToolbar;
    private TextView mToolbarTitle;
    private TextView mToolbarSubTitle;

    private ImageView mToolbarRightImg;
    private ImageView mToolbarRightImg1;
    private ImageView mToolbarRightImg2;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused on later calls
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(getLayoutId(), container, false);
            // Because the view is cached, initViews runs only on the first onCreateView of this
            // instance.
            initViews(mFragmentView);
        }
        return mFragmentView;
    }


    public abstract int getLayoutId();

    public abstract void initViews(View view);

    /**
     * Unchecked cast to whatever type the caller assigns to; it works only after onCreateView has
     * inflated mFragmentView.
     */
    public <E extends View> E findViewById(int resId) {
        return (E) mFragmentView.findViewById(resId);
    }

    /**
     * The layout must contain toolbar_title, because its color is set before any null check. The
     * subtitle and right-image views are looked up and used only when the builder sets a value for
     * them.
     */
    protected void initToolBar(ToolbarBuilder builder) {
        mToolbar = findViewById(R.id.toolbar);
        mToolbarTitle = findViewById(R.id.toolbar_title);
        mToolbarTitle.setTextColor(Color.parseColor("#282828"));
        mToolbarSubTitle = findViewById(R.id.toolbar_subtitle);

        if (mToolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        }

        // The activity title is the default, and the support action bar's own title is hidden so
        // only this TextView shows it.
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(getActivity().getTitle());
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // A non-empty builder title replaces the activity title set above.
        if (!TextUtils.isEmpty(builder.getTitle())) {
            mToolbarTitle.setText(builder.getTitle());
        }
        if (!TextUtils.isEmpty(builder.getSubTitle())) {
            mToolbarSubTitle.setText(builder.getSubTitle());
        }
        if (!TextUtils.isEmpty(builder.getSubTitle())) {
            mToolbarSubTitle.setText(builder.getSubTitle());
            mToolbarSubTitle.setOnClickListener(this);
        }
        // A zero resource id means no image was set, so the view stays as the layout left it.
        if (builder.getmRightImg1() != 0) {
            mToolbarRightImg1 = findViewById(R.id.toolbar_img1);
            mToolbarRightImg1.setVisibility(View.VISIBLE);
            mToolbarRightImg1.setImageResource(builder.getmRightImg1());
            mToolbarRightImg1.setOnClickListener(this);
        }
        if (builder.getmRightImg2() != 0) {
            mToolbarRightImg2 = findViewById(R.id.toolbar_img2);
            mToolbarRightImg2.setVisibility(View.VISIBLE);
            mToolbarRightImg2.setImageResource(builder.getmRightImg2());
            mToolbarRightImg2.setOnClickListener(this);
        }
        // The left image reuses the toolbar_img view and gets no click listener, so onClick never
        // sees it.
        if (builder.getmLeftImg1() != 0) {
            mToolbarRightImg = findViewById(R.id.toolbar_img);
            mToolbarRightImg.setVisibility(View.VISIBLE);
            mToolbarRightImg.setImageResource(builder.getmLeftImg1());
        }
        if (builder.isShowBack()) {
            showBack();
        }

        if (builder.getmToolbarBackColor() != 0) {
            mToolbar.setBackgroundColor(builder.getmToolbarBackColor());
        }
        // With the title turned off, the TextView is removed from layout and the action bar title
        // stays hidden.
        if (!builder.isTitleShow()) {
            mToolbarTitle.setVisibility(View.GONE);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    public void gotoActivty(Intent intent) {
        gotoActivty(intent, false);
    }
    public void gotoActivty(Intent intent,boolean isBack){
        if (isBack) {
            // Request code 0x123 is returned in this fragment's onActivityResult.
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
     * Only the class of the given activity instance is used, as the target of a new or given
     * intent.
     */
    protected void gotoActivty(BaseActivity activity, Intent intent, boolean isBack) {
        if (intent == null) {
            intent = new Intent(getActivity(), activity.getClass());
        } else {
            intent.setClass(getActivity(), activity.getClass());
        }
        if (isBack) {
            startActivityForResult(intent, 0x123);
        } else {
            startActivity(intent);
        }
    }

    protected TextView getToolbarTitle() {
        return mToolbarTitle;
    }

    protected TextView getSubTitle() {
        return mToolbarSubTitle;
    }

    /**
     * Looks the toolbar up again on each call instead of using mToolbar, so it works even if
     * initToolBar was not called.
     */
    protected Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    private void showBack() {
        getToolbar().setNavigationIcon(R.mipmap.p_icon);
        // The back arrow defers to the activity's own back handling.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * Empty hooks for subclasses, run from onClick when the subtitle or right images are tapped.
     */
    protected void clickRightTv() {

    }

    protected void clickRightIv() {

    }

    protected void clickRightIv2() {

    }

    /**
     * Ids not in the switch are ignored.
     */
    @Override
    public void onClick(View view) {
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
