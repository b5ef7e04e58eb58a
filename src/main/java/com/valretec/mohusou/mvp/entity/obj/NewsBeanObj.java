/*
 * Serializable wrapper whose single list field is filled by deserialization. getList returns null
 * when the field was never filled.
 */
package com.valretec.mohusou.mvp.entity.obj;

import com.valretec.mohusou.mvp.entity.bean.NewsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 一页新闻，在 list 里
 */
public class NewsBeanObj implements Serializable {
    private List<NewsBean> list;

    public List<NewsBean> getList() {
        return list;
    }
}
