/*
 * Read-only Serializable subset of user data: a token, a name and a phone. All are Strings that
 * stay null unless filled by deserialization.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * 注册成功后返回的用户信息
 */
public class UserRegisterBean implements Serializable {

    private String user_token;
    private String cnname;
    private String phone;

    public String getUser_token() {
        return user_token;
    }

    public String getCnname() {
        return cnname;
    }

    public String getPhone() {
        return phone;
    }
}
