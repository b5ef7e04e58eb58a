package com.valretec.mohusou.mvp.entity.bean;

import java.io.Serializable;

/**
 * 城市查询结果（城市 id 由 presenter 直接从返回的 json 里读取）
 */
public class SeekCityIdBean implements Serializable {
}
