/*
 * Shows a mixed news list by registering three row delegates chosen by image count: none, exactly
 * three, and any other count. The keyword constructor passes the search term to every delegate so
 * titles get highlighted; the other constructor leaves titles plain.
 */
package com.valretec.mohusou.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.NewsBean;
import com.valretec.mohusou.mvp.ui.adapter.base.MultiItemTypeAdapter;
import com.valretec.mohusou.mvp.ui.adapter.base.ViewHolder;

import java.util.List;

public class NewsBeanAdapter extends MultiItemTypeAdapter<NewsBean> {

    private String keyword;

    public NewsBeanAdapter(Context context, List<NewsBean> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemNoPicture());
        addItemViewDelegate(new ItemOnePicture());
        addItemViewDelegate(new ItemMorePicture());
    }

    public NewsBeanAdapter(Context context, List<NewsBean> datas, String keyword) {
        super(context, datas);
        this.keyword = keyword;

        addItemViewDelegate(new ItemNoPicture(keyword));
        addItemViewDelegate(new ItemOnePicture(keyword));
        addItemViewDelegate(new ItemMorePicture(keyword));
    }

    @Override
    protected void convert(ViewHolder viewHolder, NewsBean item, int position) {
       super.convert(viewHolder, item, position);
       // Each row's close button removes that row's item from the backing list and redraws the
       // whole list, so the item disappears at once.
       viewHolder.setOnClickListener(R.id.item_close, new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               mDatas.remove(position);
               notifyDataSetChanged();
           }
       });
    }
}
