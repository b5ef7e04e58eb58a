/*
 * Serializable pair of Strings, the file code and upload token noted on their fields, with getters
 * and setters that store them unchanged.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

public class UploadHeadImgBean implements Serializable {

    private String imgtmh;  //唯一文件识别码
    private String tokeninc;    //七牛存储用 token

    public String getImgtmh() {
        return imgtmh;
    }

    public void setImgtmh(String imgtmh) {
        this.imgtmh = imgtmh;
    }

    public String getTokeninc() {
        return tokeninc;
    }

    public void setTokeninc(String tokeninc) {
        this.tokeninc = tokeninc;
    }
}
