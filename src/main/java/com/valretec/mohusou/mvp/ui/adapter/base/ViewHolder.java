/*
 * Row helper for list adapters. Each row gets one holder, stored as the row view's tag. get either
 * builds a holder around a newly inflated row or recovers the one tagged on a recycled row. Child
 * views are cached by id in a SparseArray, so a lookup that finds a view runs findViewById once
 * per row. The setters fetch a child and return this, so calls can chain.
 */
package com.valretec.mohusou.mvp.ui.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用ViewHolder：缓存一行里找过的子控件，挂在行布局的tag上随行复用
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    private ViewHolder(Context context, View itemView) {
        mContext = context;
        mConvertView = itemView;
        // The tag is how get recovers this holder when the row is recycled; calling setTag
        // elsewhere on the row view would break that.
        itemView.setTag(this);
    }

    /**
     * 复用convertView的ViewHolder，没有时按layoutId新建一行
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            // attachToRoot is false: the row takes the parent's layout params but is left for the
            // ListView to add.
            return new ViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        // This assumes convertView was created here. Another tag type causes a ClassCastException,
        // and a missing tag returns null.
        return (ViewHolder) convertView.getTag();
    }

    /**
     * 按id取子控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id not found in the row stores null, so that lookup repeats findViewById on every
        // call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so requesting the wrong type, e.g. a TextView for an ImageView
        // id, fails with a ClassCastException at the caller.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * Throws NullPointerException if viewId is not in the row layout, because getView returns
     * null.
     */
    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        // Like the other setters, this needs viewId to exist in the row layout.
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
