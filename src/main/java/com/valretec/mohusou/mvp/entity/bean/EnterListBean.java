/*
 * Serializable holder for one list entry. It has fifteen String fields, and each field has a
 * getter and a setter that store and return the value exactly as given. Every value is kept as raw
 * text, including the ones whose names point to a date, an amount or a count, so any parsing or
 * conversion is left to the code that reads them.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so the JVM derives one from the class shape. Adding,
 * removing or retyping a field changes that number, and instances serialized earlier can then no
 * longer be read back.
 */
public class EnterListBean implements Serializable {

    /**
     * Each field starts as null until its setter is called, so the getters on a fresh instance
     * return null.
     */
    private String company_id;
    private String tb_companyname;
    private String tb_logoimg;
    private String tb_address;
    private String industry_id;
    private String tb_creditdetail;
    private String tb_guarantee;
    private String tb_hits;
    private String tb_popularity;
    private String tb_credit;
    private String tb_legalname;
    private String tb_setupdate;
    private String tb_capital;
    private String star_inc;
    private String web_url;

    public String getCompany_id() {
        return company_id;
    }

    /**
     * Like every setter in this class, it stores the argument unchanged, with no trimming, null
     * check or format check.
     */
    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getTb_companyname() {
        return tb_companyname;
    }

    public void setTb_companyname(String tb_companyname) {
        this.tb_companyname = tb_companyname;
    }

    public String getTb_logoimg() {
        return tb_logoimg;
    }

    public void setTb_logoimg(String tb_logoimg) {
        this.tb_logoimg = tb_logoimg;
    }

    public String getTb_address() {
        return tb_address;
    }

    public void setTb_address(String tb_address) {
        this.tb_address = tb_address;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getTb_creditdetail() {
        return tb_creditdetail;
    }

    public void setTb_creditdetail(String tb_creditdetail) {
        this.tb_creditdetail = tb_creditdetail;
    }

    public String getTb_guarantee() {
        return tb_guarantee;
    }

    public void setTb_guarantee(String tb_guarantee) {
        this.tb_guarantee = tb_guarantee;
    }

    public String getTb_hits() {
        return tb_hits;
    }

    public void setTb_hits(String tb_hits) {
        this.tb_hits = tb_hits;
    }

    public String getTb_popularity() {
        return tb_popularity;
    }

    public void setTb_popularity(String tb_popularity) {
        this.tb_popularity = tb_popularity;
    }

    public String getTb_credit() {
        return tb_credit;
    }

    public void setTb_credit(String tb_credit) {
        this.tb_credit = tb_credit;
    }

    public String getTb_legalname() {
        return tb_legalname;
    }

    public void setTb_legalname(String tb_legalname) {
        this.tb_legalname = tb_legalname;
    }

    public String getTb_setupdate() {
        return tb_setupdate;
    }

    public void setTb_setupdate(String tb_setupdate) {
        this.tb_setupdate = tb_setupdate;
    }

    public String getTb_capital() {
        return tb_capital;
    }

    public void setTb_capital(String tb_capital) {
        this.tb_capital = tb_capital;
    }

    public String getStar_inc() {
        return star_inc;
    }

    public void setStar_inc(String star_inc) {
        this.star_inc = star_inc;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        // Any string is accepted here, whether empty, relative or malformed.
        this.web_url = web_url;
    }
}
