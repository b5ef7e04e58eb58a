/*
 * ListView adapter that, for each item, picks the first registered ItemViewDelegate whose
 * isForViewType accepts it. That delegate's index is the row's view type, its layout is inflated
 * or recycled through ViewHolder, and its convert fills the row. The ListView reads
 * getViewTypeCount when the adapter is set, so all delegates should be added before that.
 */
package com.valretec.mohusou.mvp.ui.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 多种Item布局的ListView适配器：每条数据由isForViewType选中的ItemViewDelegate填充
 */
public class MultiItemTypeAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    /**
     * Order is precedence: when several delegates accept the same item, the earliest one added
     * wins.
     */
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getViewTypeCount() {
        return mDelegates.size();
    }

    /**
     * 类型即第一个认领该条数据的delegate的序号
     */
    @Override
    public int getItemViewType(int position) {
        // A linear scan on every call. For example, with delegates [text, image] and an item both
        // accept, the type is 0.
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(mDatas.get(position), position)) {
                return i;
            }
        }
        // This is reached when no delegate accepts the item, including when none were added at
        // all.
        throw new IllegalArgumentException("No ItemViewDelegate for position " + position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItemViewType runs here and again inside convert, so isForViewType may be called twice
        // per row.
        int layoutId = mDelegates.get(getItemViewType(position)).getItemViewLayoutId();
        // The ListView recycles views by view type, so a non-null convertView already carries a
        // holder for the same layout.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId);
        convert(holder, mDatas.get(position), position);
        return holder.getConvertView();
    }

    /**
     * 把数据交给对应的delegate填充，子类可重写追加自己的绑定
     */
    protected void convert(ViewHolder viewHolder, T item, int position) {
        // Looks up the row's delegate again by type, and its convert fills the holder.
        mDelegates.get(getItemViewType(position)).convert(viewHolder, item, position);
    }

    @Override
    public int getCount() {
        // mDatas is the caller's list by reference. Changes to it show after notifyDataSetChanged,
        // and a null list throws NullPointerException here.
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not stay with an item when the data changes
        // order.
        return position;
    }
}
