/*
 * Serializable wrapper around one list of categories. getList returns the stored list, or null
 * when the field was never filled.
 */
package com.valretec.mohusou.mvp.entity.obj;

import com.valretec.mohusou.mvp.entity.bean.ProductBean;

import java.io.Serializable;
import java.util.List;

/**
 * 产品分类列表，在 list 里
 */
public class ProductBeanObj implements Serializable {
    private List<ProductBean> list;

    public List<ProductBean> getList() {
        return list;
    }
}
