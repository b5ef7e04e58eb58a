/*
 * Inflates fragment_seekmore as a fixed page; initViews binds no views and no presenter is
 * attached.
 */
package com.valretec.mohusou.mvp.ui.fragment;

import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.ui.fragment.base.BaseFragment;

public class SeekMoreFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seekmore;
    }

    @Override
    public void initViews(View view) {
    }
}
