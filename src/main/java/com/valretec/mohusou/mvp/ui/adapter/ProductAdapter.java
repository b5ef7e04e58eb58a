/*
 * Shows the product categories, each with its name and a bundled icon, and opens
 * ProductListActivity for the tapped category, passing its name and class id.
 */
package com.valretec.mohusou.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.ProductBean;
import com.valretec.mohusou.mvp.ui.activity.ProductListActivity;
import com.valretec.mohusou.mvp.ui.adapter.base.CommonAdapter;
import com.valretec.mohusou.mvp.ui.adapter.base.ViewHolder;

import java.util.List;

public class ProductAdapter extends CommonAdapter<ProductBean> {

    /**
     * Eight icons matched to rows by position, not by category id. Row 0 gets the first icon and
     * row 7 the last, so which icon a category shows depends on the order of the list.
     */
    private int[] arr = {R.mipmap.yuancail, R.mipmap.gongyep, R.mipmap.fuzhuang, R.mipmap.shangye, R.mipmap.shangyefuw, R.mipmap.shenghuo, R.mipmap.jiaoyu, R.mipmap.shiye};

    public ProductAdapter(Context context, List<ProductBean> datas) {
        super(context, R.layout.item_product, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ProductBean item, int position) {
        viewHolder.setText(R.id.item_product_tv, item.getClassname());
        viewHolder.setImageResource(R.id.item_product_img, arr[position]);

        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on each bind, so a recycled row launches with the category it currently
                // displays.
                Intent intent = new Intent(viewHolder.getmContext(), ProductListActivity.class);
                intent.putExtra("productItemName", item.getClassname());
                intent.putExtra("classid", item.getClassid());
                viewHolder.getmContext().startActivity(intent);
            }
        });

    }
}
