/*
 * Serializable record for one product entry with eight String fields, each with a plain getter and
 * setter. Values are stored exactly as given, with no parsing or checks.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

public class ProductListBean implements Serializable {

    private String product_id;
    private String tb_name;
    /**
     * A single String here, unlike the String arrays used for images in NewsBean and
     * SeekMowenBean.
     */
    private String tb_img;
    /**
     * Stored as text rather than a number, so whatever formatting it arrives with is kept
     * unchanged.
     */
    private String tb_price;
    private String tb_links;
    private String tb_tags;
    private String companyname;
    private String web_url;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getTb_name() {
        return tb_name;
    }

    public void setTb_name(String tb_name) {
        this.tb_name = tb_name;
    }

    public String getTb_img() {
        return tb_img;
    }

    public void setTb_img(String tb_img) {
        this.tb_img = tb_img;
    }

    public String getTb_price() {
        return tb_price;
    }

    public void setTb_price(String tb_price) {
        this.tb_price = tb_price;
    }

    public String getTb_links() {
        return tb_links;
    }

    public void setTb_links(String tb_links) {
        this.tb_links = tb_links;
    }

    public String getTb_tags() {
        return tb_tags;
    }

    public void setTb_tags(String tb_tags) {
        this.tb_tags = tb_tags;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        // Accepts any string, null included, without checking it as a URL.
        this.web_url = web_url;
    }
}
