/*
 * Fills each product row with its name, company, price and a photo loaded from a URL, and opens
 * the product's web page in NewsContentActivity on tap. CommonAdapter inflates item_product_list
 * and calls convert for each row.
 */
package com.valretec.mohusou.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.ProductListBean;
import com.valretec.mohusou.mvp.ui.activity.NewsContentActivity;
import com.valretec.mohusou.mvp.ui.adapter.base.CommonAdapter;
import com.valretec.mohusou.mvp.ui.adapter.base.ViewHolder;

import java.util.List;

public class ProductListAdapter extends CommonAdapter<ProductListBean> {

    public ProductListAdapter(Context context, List<ProductListBean> datas) {
        super(context, R.layout.item_product_list, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ProductListBean item, int position) {
        viewHolder.setText(R.id.item_productList_title, item.getTb_name());
        viewHolder.setText(R.id.item_productList_companyName, item.getCompanyname());
        viewHolder.setText(R.id.item_productList_price, item.getTb_price());
        // The logo stands in while the photo downloads and stays if loading fails. Center-cropping
        // fills the ImageView, and both the source and the cropped image are cached on disk.
        Glide.with(viewHolder.getmContext()).load(item.getTb_img())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.mipmap.logo)
                .error(R.mipmap.logo)
                .centerCrop()
                .into((ImageView) viewHolder.getView(R.id.item_productList_img));

        // Replaced on every bind, so the url extra always belongs to the item shown in the
        // recycled row.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(viewHolder.getmContext(),NewsContentActivity.class);
                intent.putExtra("url",item.getWeb_url());
                viewHolder.getmContext().startActivity(intent);
            }
        });

    }
}
