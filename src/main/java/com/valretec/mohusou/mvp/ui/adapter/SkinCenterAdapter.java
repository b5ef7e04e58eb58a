/*
 * Lists background skins with a thumbnail and a use button, and marks as in use the one whose
 * picture matches the app's current image URL. Tapping the button hands the picture URL to the
 * ChangeSkin callback, stores it under the key "picture" through SaveUtil, then opens
 * MainActivity. The callback must be set with setChangeSkin before any tap, because onClick calls
 * it directly.
 */
package com.valretec.mohusou.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valretec.mohusou.R;
import com.valretec.mohusou.mohusou.BaseApp;
import com.valretec.mohusou.mvp.entity.bean.BackgroundBean;
import com.valretec.mohusou.mvp.ui.activity.MainActivity;
import com.valretec.mohusou.mvp.ui.adapter.base.CommonAdapter;
import com.valretec.mohusou.mvp.ui.adapter.base.ViewHolder;
import com.valretec.mohusou.utils.SaveUtil;

import java.util.List;

/**
 * 换肤中心适配器
 */

public class SkinCenterAdapter extends CommonAdapter<BackgroundBean> {
    private Context context;

    /**
     * Public and reassigned on every bind, so it only ever refers to the use button of the row
     * bound most recently.
     */
    public TextView textView;

    public void setChangeSkin(ChangeSkin changeSkin) {
        this.changeSkin = changeSkin;
    }

    private ChangeSkin changeSkin;
    public SkinCenterAdapter(Context context, List<BackgroundBean> datas) {
        super(context, R.layout.item_skin_center, datas);
        this.context=context;
    }

    @Override
    protected void convert(final ViewHolder viewHolder, final BackgroundBean backgroundBean, int position) {
        viewHolder.setText(R.id.item_textView_title,backgroundBean.getPicname());
        Glide.with(viewHolder.getmContext())
                .load(backgroundBean.getThumb())
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.logo)
                .error(R.mipmap.logo)
                .centerCrop()
                .into((ImageView) viewHolder.getView(R.id.item_background_img));
         textView = (TextView) viewHolder.getView(R.id.item_textView_use);
        // The full picture URL, not the thumbnail, is compared with BaseApp's current image, and
        // getPicture must not be null here.
        if (backgroundBean.getPicture().equals(BaseApp.mInstance.getImgUrl()))
            textView.setText("已使用");
        else textView.setText("立即使用");
        viewHolder.setOnClickListener(R.id.item_textView_use, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same picture URL goes to the callback and to storage, so both hold the same
                // chosen skin.
                changeSkin.changeSkinM(backgroundBean.getPicture());
                SaveUtil.getInstance().saveString("picture", backgroundBean.getPicture());
                Intent intent = new Intent(viewHolder.getmContext(), MainActivity.class);
                viewHolder.getmContext().startActivity(intent);
            }
        });
    }

    public interface ChangeSkin{
        void changeSkinM(String url);
    }
}
