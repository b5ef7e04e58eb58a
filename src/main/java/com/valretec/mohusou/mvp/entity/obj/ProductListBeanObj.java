/*
 * Serializable wrapper around one list of products. getList returns the stored list, or null when
 * the field was never filled.
 */
package com.valretec.mohusou.mvp.entity.obj;

import com.valretec.mohusou.mvp.entity.bean.ProductListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 一页产品，在 list 里
 */
public class ProductListBeanObj implements Serializable {
    private List<ProductListBean> list;

    public List<ProductListBean> getList() {
        return list;
    }
}
