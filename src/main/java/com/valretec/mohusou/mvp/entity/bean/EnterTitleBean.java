/*
 * Read-only Serializable pair of a nature id and its display name. Both are Strings that stay null
 * unless filled by reflection or deserialization.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * 企业性质（企业页的一个标签）
 */
public class EnterTitleBean implements Serializable {

    private String natureid;
    private String naturename;

    public String getNatureid() {
        return natureid;
    }

    public String getNaturename() {
        return naturename;
    }
}
