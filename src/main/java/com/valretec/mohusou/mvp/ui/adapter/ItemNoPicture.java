/*
 * Renders a news item without images as a text-only row: author, source, date and a title in which
 * the first occurrence of the search keyword is shown in red. Tapping the row opens the item's URL
 * in NewsContentActivity.
 */
package com.valretec.mohusou.mvp.ui.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.NewsBean;
import com.valretec.mohusou.mvp.ui.activity.NewsContentActivity;
import com.valretec.mohusou.mvp.ui.adapter.base.ItemViewDelegate;
import com.valretec.mohusou.mvp.ui.adapter.base.ViewHolder;

public class ItemNoPicture implements ItemViewDelegate<NewsBean> {

    private String keyword;

    public ItemNoPicture() {
    }

    public ItemNoPicture(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news_no_picture;
    }

    @Override
    public boolean isForViewType(NewsBean item, int position) {
        // Matches only items whose image array is empty; the one-picture and three-picture
        // delegates take every other count.
        return item.getTb_img().length == 0;
    }

    @Override
    public void convert(ViewHolder holder, final NewsBean newsBean, int position) {
        holder.setText(R.id.item_no_provenance, newsBean.getTb_author());
        holder.setText(R.id.item_no_from, newsBean.getCtitle());
        holder.setText(R.id.item_no_time, newsBean.getTb_indexdate());

        // Example: title "Market report" with keyword "report" gives i = 7 and k = 6. The pieces
        // "Market ", "report" and an empty tail are HTML-escaped, and the middle one is wrapped in
        // a red font tag.
        if (keyword != null && newsBean.getTb_title().contains(keyword)) {
            int i = newsBean.getTb_title().indexOf(keyword);
            int k = keyword.length();

            Spanned temp = Html.fromHtml(TextUtils.htmlEncode(newsBean.getTb_title().substring(0, i)) + "<font color=#FF0000>" + TextUtils.htmlEncode(newsBean.getTb_title().substring(i, i + k)) + "</font>" + TextUtils.htmlEncode(newsBean.getTb_title().substring(i + k, newsBean.getTb_title().length())));

            holder.setText(R.id.item_no_title, temp);
        } else {
            holder.setText(R.id.item_no_title, newsBean.getTb_title());
        }

        // Set on each bind, so the listener always carries the URL of the item now in the row.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.getmContext(), NewsContentActivity.class);
                intent.putExtra("url", newsBean.getTb_url());
                holder.getmContext().startActivity(intent);
            }
        });
    }

}
