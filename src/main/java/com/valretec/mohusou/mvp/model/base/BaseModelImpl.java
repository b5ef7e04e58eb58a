package com.valretec.mohusou.mvp.model.base;

import com.valretec.mohusou.utils.SaveUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * model 基类: holds the parameter map of the request being built.
 */
public class BaseModelImpl implements BaseModel {
    protected Map<String, Object> baseMap;

    /**
     * Replaces baseMap with a fresh empty map, so no key of an earlier request is sent again.
     */
    protected Map<String, Object> getBaseMap() {
        baseMap = new HashMap<>();
        return baseMap;
    }

    /**
     * A fresh map holding the stored uid and token of the logged-in user.
     */
    protected Map<String, Object> getBaseMapWithUid() {
        getBaseMap();
        baseMap.put("uid", SaveUtil.getInstance().getString("uid"));
        baseMap.put("token", SaveUtil.getInstance().getString("token"));
        return baseMap;
    }
}
