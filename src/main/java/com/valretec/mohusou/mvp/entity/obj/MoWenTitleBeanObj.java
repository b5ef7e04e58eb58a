/*
 * Serializable wrapper around a list of MoWenTitleBean entries; getList returns exactly the list
 * last passed to setList, or null before that.
 */
package com.valretec.mohusou.mvp.entity.obj;

import com.valretec.mohusou.mvp.entity.bean.MoWenTitleBean;

import java.io.Serializable;
import java.util.List;

public class MoWenTitleBeanObj implements Serializable {
    private List<MoWenTitleBean> list;

    public List<MoWenTitleBean> getList() {
        return list;
    }

    public void setList(List<MoWenTitleBean> list) {
        this.list = list;
    }
}
