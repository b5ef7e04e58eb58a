package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * 发送验证码解析
 */

public class UserVerificationCodeBean implements Serializable{
}
