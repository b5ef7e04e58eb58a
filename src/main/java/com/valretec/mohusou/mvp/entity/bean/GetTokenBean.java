/*
 * Serializable holder of one token String, null until filled by deserialization.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * 重新获取的登录 token
 */
public class GetTokenBean implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }
}
