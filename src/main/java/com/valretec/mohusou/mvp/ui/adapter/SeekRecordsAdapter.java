/*
 * Binds each search-history record to an item_seek_record row, showing the searched word and its
 * log time; CommonAdapter supplies the list handling and calls convert once per row.
 */
package com.valretec.mohusou.mvp.ui.adapter;

import android.content.Context;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.SeekRecordsBean;
import com.valretec.mohusou.mvp.ui.adapter.base.CommonAdapter;
import com.valretec.mohusou.mvp.ui.adapter.base.ViewHolder;

import java.util.List;

/**
 * 我搜索过的记录列表适配器
 */

public class SeekRecordsAdapter extends CommonAdapter<SeekRecordsBean> {
    public SeekRecordsAdapter(Context context, List<SeekRecordsBean> datas) {
        super(context, R.layout.item_seek_record, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, SeekRecordsBean seekRecordsBean, int position) {
        // The word and the time go unchanged into two separate TextViews of the same row.
        viewHolder.setText(R.id.item_seek_record,seekRecordsBean.getWord());
        viewHolder.setText(R.id.item_seek_time,seekRecordsBean.getLogtime());
    }
}
