/*
 * Binds each industry entry to a row showing its name and an icon loaded from a URL, and opens
 * EnterListActivity for that industry when the row is tapped. CommonAdapter supplies the row
 * layout and ViewHolder, and convert fills each row.
 */
package com.valretec.mohusou.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.EnterpriseIconBean;
import com.valretec.mohusou.mvp.ui.activity.EnterListActivity;
import com.valretec.mohusou.mvp.ui.adapter.base.CommonAdapter;
import com.valretec.mohusou.mvp.ui.adapter.base.ViewHolder;

import java.util.List;

public class EnterIconAdapter extends CommonAdapter<EnterpriseIconBean> {

    private String natureid;

    public EnterIconAdapter(Context context, List<EnterpriseIconBean> datas, String natureid) {
        super(context, R.layout.item_enterprise_icon, datas);
        this.natureid = natureid;
    }

    @Override
    protected void convert(ViewHolder viewHolder, EnterpriseIconBean item, int position) {

        viewHolder.setText(R.id.item_enterIcon_tv, item.getIndustryname());
        // Glide loads the image URL into the row's ImageView. DiskCacheStrategy.ALL keeps both the
        // downloaded file and the cropped result on disk, so recycled rows redraw without fetching
        // again.
        Glide.with(viewHolder.getmContext()).load(item.getIndustryimg())
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) viewHolder.getView(R.id.item_enterIcon_img));

        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind, so a recycled row opens the item it now
                // shows. The extras carry that item's industry name and id.
                Intent intent = new Intent(viewHolder.getmContext(), EnterListActivity.class);
                intent.putExtra("enterItemName", item.getIndustryname());
                intent.putExtra("natureid", item.getIndustryid());
                viewHolder.getmContext().startActivity(intent);
            }
        });

    }
}
