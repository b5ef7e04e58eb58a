/*
 * Read-only Serializable search hit. All five values are Strings, including indexdate, so sorting
 * or comparing by date needs parsing first. The fields are set only by reflection or
 * deserialization, as there are no setters.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * 一条网站搜索结果
 */
public class SeekContentBean implements Serializable {

    private String title;
    private String url;
    private String fulltxt;
    private String indexdate;
    private String leave;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getFulltxt() {
        return fulltxt;
    }

    public String getIndexdate() {
        return indexdate;
    }

    public String getLeave() {
        return leave;
    }
}
