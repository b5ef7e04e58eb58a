/*
 * Read-only Serializable holder. It has no setters or constructor, so its private fields can only
 * be filled by reflection or deserialization, and every getter returns null until then.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * 皮肤中心的一张背景图：名称、缩略图地址和原图地址
 */
public class BackgroundBean implements Serializable {

    private String picname;
    private String thumb;
    private String picture;

    public String getPicname() {
        return picname;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPicture() {
        return picture;
    }
}
