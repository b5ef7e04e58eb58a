/*
 * Single-layout form of MultiItemTypeAdapter. The constructor registers one delegate that accepts
 * every item and supplies layoutId, so each row uses that one layout and subclasses only implement
 * convert.
 */
package com.valretec.mohusou.mvp.ui.adapter.base;

import android.content.Context;

import java.util.List;

/**
 * 单一布局的ListView适配器，子类只需实现convert
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Accepting every position makes getItemViewType return 0 for all rows. Any
                // delegate added later is never chosen.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                // The qualified call reaches the subclass's convert rather than this delegate's
                // own method.
                CommonAdapter.this.convert(holder, item, position);
            }
        });
    }

    /**
     * Redeclared abstract so subclasses must implement it. Since this overrides
     * MultiItemTypeAdapter.convert, getView calls the subclass directly and the delegate's convert
     * is bypassed.
     */
    @Override
    protected abstract void convert(ViewHolder viewHolder, T item, int position);
}
