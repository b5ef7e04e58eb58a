package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * 发送验证码
 */

public class UserSeedDynamicCodeBean  implements Serializable{
}
