/*
 * Business cooperation screen: a toolbar titled with a back button, and one view that, when
 * tapped, dials a fixed phone number through AndroidUtil.goTel with this activity as context.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.utils.AndroidUtil;

/**
 * 商务合作
 */
public class BusinessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_cooperation;
    }

    @Override
    protected void initView() {
        initToolBar(new ToolbarBuilder()
                .setTitle("商务合作")
                .setShowBack(true));

        findViewById(R.id.id_call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AndroidUtil.goTel(BusinessActivity.this,"000-12345678");
            }
        });
    }
}
