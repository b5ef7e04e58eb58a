package com.valretec.mohusou.mvp.ui.adapter;

import android.content.Context;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.EnterTitleBean;
import com.valretec.mohusou.mvp.ui.adapter.base.CommonAdapter;
import com.valretec.mohusou.mvp.ui.adapter.base.ViewHolder;

import java.util.List;

/**
 * Adapter over EnterTitleBean items. Each item exposes a nature name through getNaturename.
 */
public class EnterTitleAdapter extends CommonAdapter<EnterTitleBean> {
    public EnterTitleAdapter(Context context, List<EnterTitleBean> datas) {
        super(context, R.id.id_tabLayout, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, EnterTitleBean item, int position) {
        item.getNaturename();
    }
}
