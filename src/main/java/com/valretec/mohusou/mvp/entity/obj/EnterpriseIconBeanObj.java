/*
 * Serializable container for a list of EnterpriseIconBean items, stored and handed back by
 * reference with no copying; null until setList is called.
 */
package com.valretec.mohusou.mvp.entity.obj;

import com.valretec.mohusou.mvp.entity.bean.EnterpriseIconBean;

import java.io.Serializable;
import java.util.List;

public class EnterpriseIconBeanObj implements Serializable {
    private List<EnterpriseIconBean> list;

    public List<EnterpriseIconBean> getList() {
        return list;
    }

    public void setList(List<EnterpriseIconBean> list) {
        this.list = list;
    }
}
