/*
 * Serializable record with seven String fields, each with a getter and a setter that store and
 * return the value unchanged, with no parsing or checks.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * Every field defaults to null, and a setter passed null or an empty string stores it as-is.
 */
public class PointRecordBean implements Serializable {
    private String tb_id;
    private String member_id;
    private String tb_class;
    private String tb_play;
    private String tb_time;
    /**
     * Kept as text, so a caller that needs it as a number must parse it and deal with a null or
     * non-numeric value.
     */
    private String tb_integral;
    private String tb_note;

    public String getTb_id() {
        return tb_id;
    }

    public void setTb_id(String tb_id) {
        this.tb_id = tb_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getTb_class() {
        return tb_class;
    }

    public void setTb_class(String tb_class) {
        this.tb_class = tb_class;
    }

    public String getTb_play() {
        return tb_play;
    }

    public void setTb_play(String tb_play) {
        this.tb_play = tb_play;
    }

    public String getTb_time() {
        return tb_time;
    }

    public void setTb_time(String tb_time) {
        this.tb_time = tb_time;
    }

    public String getTb_integral() {
        return tb_integral;
    }

    public void setTb_integral(String tb_integral) {
        this.tb_integral = tb_integral;
    }

    public String getTb_note() {
        return tb_note;
    }

    public void setTb_note(String tb_note) {
        this.tb_note = tb_note;
    }
}
