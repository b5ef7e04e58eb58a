/*
 * Renders a news item that has exactly three images as one row type inside a multi-type adapter.
 * The row shows author, date, source, a title with the search keyword highlighted, and three
 * thumbnails. isForViewType picks this layout only for three-image items, which is what lets
 * convert read indexes 0 to 2 without another check. A tap opens the article URL in
 * NewsContentActivity.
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

public class ItemMorePicture implements ItemViewDelegate<NewsBean> {

    /**
     * Search term to highlight in titles. It stays null with the no-argument constructor, and then
     * titles are shown plain.
     */
    private String keyword;

    public ItemMorePicture() {
    }

    public ItemMorePicture(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news_more_picture;
    }

    @Override
    public boolean isForViewType(NewsBean item, int position) {
        // Together with the no-picture and one-picture delegates, this splits items by image
        // count: 0, exactly 3, and every other positive count.
        return item.getTb_img().length == 3;
    }

    @Override
    public void convert(ViewHolder holder, final NewsBean newsBean, int position) {

        holder.setText(R.id.item_more_provenance, newsBean.getTb_author());
        holder.setText(R.id.item_more_time, newsBean.getTb_indexdate());
        holder.setText(R.id.item_more_from, newsBean.getCtitle());

        // Only the first match is wrapped. For example, title "abcdef" with keyword "cd" becomes
        // "ab<font color=#FF0000>cd</font>ef". The title's own text is escaped, so it shows as
        // written.
        if (newsBean.getTb_title() != null && keyword != null && newsBean.getTb_title().contains(keyword)) {
            // Trace: title "New energy cars" with keyword "energy" gives i = 4 and k = 6. So
            // substring(0, 4) is "New ", substring(4, 10) is "energy" and substring(10, 15) is "
            // cars".
            int i = newsBean.getTb_title().indexOf(keyword);
            int k = keyword.length();
            Spanned temp = Html.fromHtml(TextUtils.htmlEncode(newsBean.getTb_title().substring(0, i)) + "<font color=#FF0000>" + TextUtils.htmlEncode(newsBean.getTb_title().substring(i, i + k)) + "</font>" + TextUtils.htmlEncode(newsBean.getTb_title().substring(i + k, newsBean.getTb_title().length())));
            holder.setText(R.id.item_more_title, temp);
        } else {
            holder.setText(R.id.item_more_title, newsBean.getTb_title());
        }

        // The length check always passes here because of isForViewType. Each image shows the logo
        // as a placeholder while loading and as the fallback on error.
        if (newsBean.getTb_img().length > 0) {
            String[] imgs = newsBean.getTb_img();
            Glide.with(holder.getmContext()).load(imgs[0].toString())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .placeholder(R.mipmap.logo)
                    .error(R.mipmap.logo)
                    .centerCrop()
                    .into((ImageView) holder.getView(R.id.item_more_img1));

            Glide.with(holder.getmContext()).load(imgs[1].toString())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .placeholder(R.mipmap.logo)
                    .error(R.mipmap.logo)
                    .centerCrop()
                    .into((ImageView) holder.getView(R.id.item_more_img2));

            Glide.with(holder.getmContext()).load(imgs[2].toString())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .placeholder(R.mipmap.logo)
                    .error(R.mipmap.logo)
                    .centerCrop()
                    .into((ImageView) holder.getView(R.id.item_more_img3));
        }

        // Reassigned on every bind, so a recycled row opens the article it now shows.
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
