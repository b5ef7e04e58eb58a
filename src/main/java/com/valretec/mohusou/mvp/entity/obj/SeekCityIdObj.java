/*
 * Serializable wrapper for a list of SeekCityIdBean entries; the same list reference passes in and
 * out unchanged, and it is null until first set.
 */
package com.valretec.mohusou.mvp.entity.obj;

import com.valretec.mohusou.mvp.entity.bean.SeekCityIdBean;

import java.io.Serializable;
import java.util.List;

public class SeekCityIdObj implements Serializable {
    private List<SeekCityIdBean> list;

    public List<SeekCityIdBean> getList() {
        return list;
    }

    public void setList(List<SeekCityIdBean> list) {
        this.list = list;
    }
}
