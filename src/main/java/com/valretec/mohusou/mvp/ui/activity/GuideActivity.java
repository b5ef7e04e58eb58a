/*
 * Launcher screen. On the first launch it shows four guide images in a ViewPager, one
 * FragmentGuide per image, and each fragment holds this activity as its FatherFinish. When a
 * fragment calls fatherFinish, a flag is written to a SharedPreferences file of its own and
 * MainActivity opens. On later launches initView sees the flag and forwards at once.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.ui.adapter.BaseFragmentPagerAdapter;
import com.valretec.mohusou.mvp.ui.fragment.FatherFinish;
import com.valretec.mohusou.mvp.ui.fragment.FragmentGuide;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导页（启动页）：看过引导后直接进入首页
 */
public class GuideActivity extends BaseActivity implements FatherFinish {

    /**
     * 记录引导页已看过的文件名和key（不放在SaveUtil中，退出登录的clear()不会清掉它）
     */
    public static final String GUIDE_SEEN = "isGuideSeen";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        // The early return skips building the pager, so a returning user never sees the guide
        // pages.
        if (getSharedPreferences(GUIDE_SEEN, MODE_PRIVATE).getBoolean(GUIDE_SEEN, false)) {
            // Only the class of this new MainActivity object is used, as the target of an intent
            // built by gotoActivty.
            gotoActivty(new MainActivity());
            finish();
            return;
        }
        int[] images = {R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three, R.mipmap.guide_four};
        List<Fragment> fragments = new ArrayList<>();
        for (int image : images) {
            FragmentGuide fragment = FragmentGuide.newInstance(image);
            fragment.setFatherFinish(this);
            fragments.add(fragment);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.guide_viewPager);
        // new String[images.length] is an array of four nulls. It matches the fragment count, so
        // getPageTitle never indexes past it.
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), new String[images.length], fragments));
    }

    /**
     * 点击最后一页：记录已看过引导，进入首页
     */
    @Override
    public void fatherFinish() {
        // commit writes synchronously, so the flag is stored before MainActivity starts and this
        // screen finishes.
        getSharedPreferences(GUIDE_SEEN, MODE_PRIVATE).edit().putBoolean(GUIDE_SEEN, true).commit();
        gotoActivty(new MainActivity());
        finish();
    }
}
