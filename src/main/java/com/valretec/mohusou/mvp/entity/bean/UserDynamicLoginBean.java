/*
 * Serializable holder of ten private Strings with no accessors, so its values can be filled or
 * read only by reflection or deserialization.
 */
package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

public class UserDynamicLoginBean implements Serializable {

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
}
