/*
 * Lists search results, each with its URL, index date, the getLeave value in the credit field,
 * title and full text. The first occurrence of the search keyword is coloured red in both the
 * title and the text. Tapping a result opens its URL in NewsContentActivity.
 */
package com.valretec.mohusou.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.SeekContentBean;
import com.valretec.mohusou.mvp.ui.activity.NewsContentActivity;
import com.valretec.mohusou.mvp.ui.adapter.base.CommonAdapter;
import com.valretec.mohusou.mvp.ui.adapter.base.ViewHolder;

import java.util.List;

public class SeekContentAdapter extends CommonAdapter<SeekContentBean> {

    /**
     * Search term to mark. convert calls contains with it on every bind, so it must be non-null.
     */
    private String keyword;

    public SeekContentAdapter(Context context, List<SeekContentBean> datas, String keyword) {
        super(context, R.layout.item_seek_content, datas);
        this.keyword = keyword;
    }

    @Override
    protected void convert(ViewHolder viewHolder, SeekContentBean item, int position) {

        viewHolder.setText(R.id.item_seekC_url, item.getUrl());
        viewHolder.setText(R.id.item_seekC_time, item.getIndexdate());
        viewHolder.setText(R.id.item_seekC_credit, item.getLeave());


        // Example: title "Green steel plan" with keyword "steel" gives i = 6 and k = 5, producing
        // the HTML "Green <font color=#FF0000>steel</font> plan".
        if (item.getTitle().contains(keyword)) {

            int i = item.getTitle().indexOf(keyword);
            int k = keyword.length();

            Spanned temp = Html.fromHtml(item.getTitle().substring(0, i) + "<font color=#FF0000>" + item.getTitle().substring(i, i + k) + "</font>" + item.getTitle().substring(i + k, item.getTitle().length()));

            viewHolder.setText(R.id.item_seekC_title, temp);
        } else {
            viewHolder.setText(R.id.item_seekC_title, item.getTitle());
        }

        // The full text is handled the same way but independently of the title, so the keyword may
        // be marked in one, both or neither. Only its first occurrence is coloured.
        if (item.getFulltxt().contains(keyword)) {

            int i = item.getFulltxt().indexOf(keyword);
            int k = keyword.length();

            Spanned temp = Html.fromHtml(item.getFulltxt().substring(0, i) + "<font color=#FF0000>" + item.getFulltxt().substring(i, i + k) + "</font>" + item.getFulltxt().substring(i + k, item.getFulltxt().length()));

            viewHolder.setText(R.id.item_seekC_content, temp);
        } else {
            viewHolder.setText(R.id.item_seekC_content, item.getFulltxt());
        }

        // The whole row opens the same address shown in item_seekC_url.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(viewHolder.getmContext(), NewsContentActivity.class);
                intent.putExtra("url",item.getUrl());
                viewHolder.getmContext().startActivity(intent);
            }
        });

    }
}
