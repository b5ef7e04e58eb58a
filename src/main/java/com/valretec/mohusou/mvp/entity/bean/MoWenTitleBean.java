/*
 * Serializable pair of Strings, a category id and a title, each with a getter and a setter that
 * store and return the value unchanged.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

public class MoWenTitleBean implements Serializable {

    private String categorie_id;
    private String tb_title;

    public String getCategorie_id() {
        return categorie_id;
    }

    public void setCategorie_id(String categorie_id) {
        this.categorie_id = categorie_id;
    }

    public String getTb_title() {
        return tb_title;
    }

    public void setTb_title(String tb_title) {
        this.tb_title = tb_title;
    }
}
