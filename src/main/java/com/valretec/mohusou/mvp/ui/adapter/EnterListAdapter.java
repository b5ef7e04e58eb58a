/*
 * Fills each enterprise row with seven text fields from one company record, and opens its web page
 * in NewsContentActivity when the row is tapped. CommonAdapter inflates item_enterprise_list and
 * passes each row to convert.
 */
package com.valretec.mohusou.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.EnterListBean;
import com.valretec.mohusou.mvp.ui.activity.NewsContentActivity;
import com.valretec.mohusou.mvp.ui.adapter.base.CommonAdapter;
import com.valretec.mohusou.mvp.ui.adapter.base.ViewHolder;

import java.util.List;

public class EnterListAdapter extends CommonAdapter<EnterListBean> {
    public EnterListAdapter(Context context, List<EnterListBean> datas) {
        super(context, R.layout.item_enterprise_list, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, EnterListBean item, int position) {
        // Each field goes straight into its own TextView with no formatting, so capital and setup
        // date appear exactly as the record holds them.
        viewHolder.setText(R.id.item_enterList_title, item.getTb_companyname());
        viewHolder.setText(R.id.item_enterList_name, item.getTb_legalname());
        viewHolder.setText(R.id.item_enterList_price, item.getTb_capital());
        viewHolder.setText(R.id.item_enterList_time, item.getTb_setupdate());
        viewHolder.setText(R.id.item_enterList_renzheng, item.getTb_creditdetail());
        viewHolder.setText(R.id.item_enterList_danbao, item.getTb_guarantee());
        viewHolder.setText(R.id.item_enterList_xinyu, item.getTb_credit());

        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web address goes under the key url, the same key the news and product
                // adapters use when they start NewsContentActivity.
                Intent intent =new Intent(viewHolder.getmContext(),NewsContentActivity.class);
                intent.putExtra("url",item.getWeb_url());
                viewHolder.getmContext().startActivity(intent);
            }
        });

    }
}
