/*
 * Holder for a list of EnterTitleBean records; unlike the other list holders here, it does not
 * implement Serializable.
 */
package com.valretec.mohusou.mvp.entity.obj;

import com.valretec.mohusou.mvp.entity.bean.EnterTitleBean;

import java.util.List;

public class EnterTitleBeanObj {
    private List<EnterTitleBean> list;

    public List<EnterTitleBean> getList() {
        return list;
    }

    public void setList(List<EnterTitleBean> list) {
        this.list = list;
    }
}
