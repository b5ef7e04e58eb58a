/*
 * Shows one guide image, whose drawable resource id comes from newInstance, loaded with Glide into
 * the pager image view. The page showing guide_four is clickable and passes the tap to the
 * FatherFinish listener that the host sets.
 */
package com.valretec.mohusou.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.ui.fragment.base.BaseFragment;

/**
 * 新手引导页fragment
 */

public class FragmentGuide extends BaseFragment{
    /**
     * The image is passed as a resource id in the arguments bundle, so the page can be rebuilt
     * from the bundle alone.
     */
    public static FragmentGuide newInstance(int img){
        FragmentGuide fragment = new FragmentGuide();
        Bundle args  = new Bundle();
        args.putInt("img",img);
        fragment.setArguments(args);
        return fragment;
    }

    private ImageView imgview;
    private int img;
    private FatherFinish listener;

    public void setFatherFinish(FatherFinish listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pager_image;
    }

    @Override
    public void initViews(View v) {
        imgview = (ImageView) v.findViewById(R.id.pager_image);
        Bundle args = getArguments();
        // With no arguments img stays 0, which never matches guide_four, so no click handler is
        // added.
        if(args != null){
            img=args.getInt("img");
        }
        Glide.with(getActivity())
                .load(img)
                .into(imgview);
        // Only the guide_four page gets a click handler. The listener from setFatherFinish must
        // be set before that page is tapped, since the tap calls fatherFinish on it.
        if(img == R.mipmap.guide_four){
            imgview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.fatherFinish();
                }
            });
        }
    }
}
