/*
 * Read-only Serializable category: an id and a name, both Strings set only by reflection or
 * deserialization.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * 一个产品分类
 */
public class ProductBean implements Serializable {

    private String classid;
    private String classname;

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }
}
