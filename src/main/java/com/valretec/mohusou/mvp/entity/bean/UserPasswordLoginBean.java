/*
 * Read-only Serializable user record. Its private fields can only be filled by reflection or
 * deserialization, and each getter returns null for a value that was never filled.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * 登录、动态码登录和资料修改返回的用户信息
 */
public class UserPasswordLoginBean implements Serializable {

    /**
     * Every field is a String, including level, growing and integral. Any arithmetic or comparison
     * on those values must parse them first, and must handle null when a value was absent.
     */
    private String user_id;
    private String user_token;
    private String level;
    private String user_img;
    private String readme;
    private String cnname;
    private String phone;
    private String growing;
    private String addresss;
    private String integral;
    private String user_md5pass;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getLevel() {
        return level;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getReadme() {
        return readme;
    }

    public String getCnname() {
        return cnname;
    }

    public String getPhone() {
        return phone;
    }

    public String getGrowing() {
        return growing;
    }

    public String getAddresss() {
        return addresss;
    }

    public String getIntegral() {
        return integral;
    }

    public String getUser_md5pass() {
        return user_md5pass;
    }
}
