/*
 * Lists point records, one per item_point_detail row, showing the time, the getTb_play value, the
 * point amount and the note as plain text. The rows have no click handling.
 */
package com.valretec.mohusou.mvp.ui.adapter;

import android.content.Context;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.PointRecordBean;
import com.valretec.mohusou.mvp.ui.adapter.base.CommonAdapter;
import com.valretec.mohusou.mvp.ui.adapter.base.ViewHolder;

import java.util.List;

public class PointRecordAdapter extends CommonAdapter<PointRecordBean> {
    public PointRecordAdapter(Context context, List<PointRecordBean> datas) {
        super(context, R.layout.item_point_detail, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, PointRecordBean item, int position) {
        // Values are shown unformatted, exactly as the record returns them.
        viewHolder.setText(R.id.item_point_time, item.getTb_time());
        viewHolder.setText(R.id.item_point_jiaJian, item.getTb_play());
        viewHolder.setText(R.id.item_point, item.getTb_integral());
        viewHolder.setText(R.id.item_point_title, item.getTb_note());
    }
}
