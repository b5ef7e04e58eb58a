/*
 * Serializable wrapper that keeps SeekContentListBean items under a field named result rather than
 * list; getResult returns the stored reference, null until set.
 */
package com.valretec.mohusou.mvp.entity.obj;

import com.valretec.mohusou.mvp.entity.bean.SeekContentListBean;

import java.io.Serializable;
import java.util.List;

public class SeekContentBeanObj implements Serializable {

    private List<SeekContentListBean> result;

    public List<SeekContentListBean> getResult() {
        return result;
    }

    public void setResult(List<SeekContentListBean> result) {
        this.result = result;
    }
}
