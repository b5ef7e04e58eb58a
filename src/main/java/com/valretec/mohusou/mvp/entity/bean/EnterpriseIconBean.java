/*
 * Read-only Serializable industry record. The id, name and image address are Strings that can only
 * be set by reflection or deserialization, since no setter or constructor exists.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * 一个行业：名称、图标地址和 id
 */
public class EnterpriseIconBean implements Serializable {

    private String industryid;
    private String industryname;
    private String industryimg;

    public String getIndustryid() {
        return industryid;
    }

    public String getIndustryname() {
        return industryname;
    }

    public String getIndustryimg() {
        return industryimg;
    }
}
