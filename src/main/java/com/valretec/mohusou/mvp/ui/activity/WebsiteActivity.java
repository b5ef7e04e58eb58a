/*
 * Hosts a single SeekWebsiteFragment as the root content of its layout, handing it to showRoot
 * once in initView, and ignores clicks.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.ui.fragment.SeekWebsiteFragment;

public class WebsiteActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_root;
    }

    @Override
    protected void initView() {
        showRoot(new SeekWebsiteFragment());
    }

    @Override
    public void onClick(View v) {

    }
}
