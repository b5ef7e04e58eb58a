/*
 * Serializable holder for a list of EnterListBean records; the list is stored and returned by
 * reference and stays null until set.
 */
package com.valretec.mohusou.mvp.entity.obj;

import com.valretec.mohusou.mvp.entity.bean.EnterListBean;

import java.io.Serializable;
import java.util.List;

public class EnterListBeanObj implements Serializable {
    private List<EnterListBean> list;

    public List<EnterListBean> getList() {
        return list;
    }

    public void setList(List<EnterListBean> list) {
        this.list = list;
    }
}
