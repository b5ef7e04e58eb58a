package com.valretec.mohusou.mvp.ui.adapter.base;

/**
 * 通用适配器子Item类型的接口
 */

public interface ItemViewDelegate<T> {
    /**
     * 子Item view的类型
     * @return 子Item 布局的layoutId
     */
    int getItemViewLayoutId();

    /**
     * 是否是当前的viewType
     */
    boolean isForViewType(T item,int position);
    
    /**
     * 数据填充到ViewHolder
     */
    void convert(ViewHolder holder, T item, int position);
}
