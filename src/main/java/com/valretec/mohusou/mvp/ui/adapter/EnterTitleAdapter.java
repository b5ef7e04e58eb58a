/*
 * Shows each nature category as one line of text in the platform's simple_list_item_1 layout. That
 * layout has a single TextView with the id android.R.id.text1, and convert fills it with the
 * category name.
 */
package com.valretec.mohusou.mvp.ui.adapter;

import android.content.Context;

import com.valretec.mohusou.mvp.entity.bean.EnterTitleBean;
import com.valretec.mohusou.mvp.ui.adapter.base.CommonAdapter;
import com.valretec.mohusou.mvp.ui.adapter.base.ViewHolder;

import java.util.List;

public class EnterTitleAdapter extends CommonAdapter<EnterTitleBean> {
    public EnterTitleAdapter(Context context, List<EnterTitleBean> datas) {
        super(context, android.R.layout.simple_list_item_1, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, EnterTitleBean item, int position) {
        viewHolder.setText(android.R.id.text1, item.getNaturename());
    }
}
