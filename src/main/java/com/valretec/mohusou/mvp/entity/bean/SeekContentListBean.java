package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 网站搜索返回的一页结果
 */
public class SeekContentListBean implements Serializable {

    /**
     * This stays null, not an empty list, when no value was filled in, so callers iterating it
     * must check for null.
     */
    private List<SeekContentBean> solist;

    public List<SeekContentBean> getSolist() {
        return solist;
    }
}
