/*
 * Serializable search-result record with ten String fields and a String array of images, each with
 * a getter and a setter. It has the same text fields and array as NewsBean but lacks that class's
 * boolean flag and int Type. Data is copied between the two field by field, because they share no
 * supertype.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, any change to the field list changes the computed id and
 * breaks reading of copies serialized before the change.
 */
public class SeekMowenBean implements Serializable {

    private String news_id;
    private String media_id;
    private String tb_url;
    private String tb_title;
    private String tb_author;
    private String tb_description;
    private String tb_indexdate;
    private String categorie_id;
    private String ctitle;
    private String cstr;
    /**
     * The setter keeps the caller's array and the getter returns that same reference, so editing
     * the array elsewhere changes this bean. It is null until it is set.
     */
    private String[] tb_img;

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getTb_url() {
        return tb_url;
    }

    public void setTb_url(String tb_url) {
        this.tb_url = tb_url;
    }

    public String getTb_title() {
        return tb_title;
    }

    public void setTb_title(String tb_title) {
        this.tb_title = tb_title;
    }

    public String getTb_author() {
        return tb_author;
    }

    public void setTb_author(String tb_author) {
        this.tb_author = tb_author;
    }

    public String getTb_description() {
        return tb_description;
    }

    public void setTb_description(String tb_description) {
        this.tb_description = tb_description;
    }

    public String getTb_indexdate() {
        return tb_indexdate;
    }

    public void setTb_indexdate(String tb_indexdate) {
        this.tb_indexdate = tb_indexdate;
    }

    public String[] getTb_img() {
        return tb_img;
    }

    public void setTb_img(String[] tb_img) {
        this.tb_img = tb_img;
    }

    public String getCategorie_id() {
        return categorie_id;
    }

    public void setCategorie_id(String categorie_id) {
        this.categorie_id = categorie_id;
    }

    public String getCtitle() {
        return ctitle;
    }

    public void setCtitle(String ctitle) {
        this.ctitle = ctitle;
    }

    public String getCstr() {
        return cstr;
    }

    public void setCstr(String cstr) {
        this.cstr = cstr;
    }
}
