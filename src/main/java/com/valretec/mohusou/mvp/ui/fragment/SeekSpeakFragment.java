/*
 * Inflates the fragment_seekspeak layout and does no further view setup, since initViews is left
 * empty.
 */
package com.valretec.mohusou.mvp.ui.fragment;

import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.ui.fragment.base.BaseFragment;

public class SeekSpeakFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_seekspeak;
    }

    @Override
    public void initViews(View view) {

    }
}
