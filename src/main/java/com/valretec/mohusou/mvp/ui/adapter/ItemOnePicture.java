/*
 * Renders a news item as a row with a single thumbnail, taken from the first image URL, beside its
 * author, date, source and keyword-highlighted title. It handles every item with at least one
 * image except those with exactly three, which ItemMorePicture takes, so an item with two or four
 * images shows only its first. Tapping opens the article in NewsContentActivity.
 */
package com.valretec.mohusou.mvp.ui.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.NewsBean;
import com.valretec.mohusou.mvp.ui.activity.NewsContentActivity;
import com.valretec.mohusou.mvp.ui.adapter.base.ItemViewDelegate;
import com.valretec.mohusou.mvp.ui.adapter.base.ViewHolder;

public class ItemOnePicture implements ItemViewDelegate<NewsBean> {

    private String keyword;

    public ItemOnePicture() {
    }

    public ItemOnePicture(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news_one_picture;
    }

    @Override
    public boolean isForViewType(NewsBean item, int position) {
        // For example, an item with 1, 2 or 5 images matches here, and one with 0 or 3 does not.
        return item.getTb_img().length > 0 && item.getTb_img().length != 3;
    }

    @Override
    public void convert(ViewHolder holder, final NewsBean newsBean, int position) {

        holder.setText(R.id.item_one_provenance, newsBean.getTb_author());
        holder.setText(R.id.item_one_time, newsBean.getTb_indexdate());
        holder.setText(R.id.item_one_from, newsBean.getCtitle());

        // Always true for items this delegate accepts, so the image, title and click listener
        // below are set on every bind.
        if (newsBean.getTb_img().length > 0) {
            String[] s = newsBean.getTb_img();
            Glide.with(holder.getmContext()).load(s[0].toString()).crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.logo)
                    .error(R.mipmap.logo)
                    .centerCrop()
                    .into((ImageView) holder.getView(R.id.item_one_img));

            // If either null check fails, the plain title is shown. Otherwise the first match is
            // split out using indexOf and the keyword length, escaped, and wrapped in a red font
            // tag before Html.fromHtml turns it into styled text.
            if (newsBean.getTb_title() != null && keyword != null && newsBean.getTb_title().contains(keyword)) {
                int i = newsBean.getTb_title().indexOf(keyword);
                int k = keyword.length();
                Spanned temp = Html.fromHtml(TextUtils.htmlEncode(newsBean.getTb_title().substring(0, i)) + "<font color=#FF0000>" + TextUtils.htmlEncode(newsBean.getTb_title().substring(i, i + k)) + "</font>" + TextUtils.htmlEncode(newsBean.getTb_title().substring(i + k, newsBean.getTb_title().length())));
                holder.setText(R.id.item_one_title, temp);
            } else {
                holder.setText(R.id.item_one_title, newsBean.getTb_title());
            }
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
}
