package com.valretec.mohusou.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * JSON helpers around one shared Gson.
 */
public class GsonUtil {
    private static GsonUtil gsonUtil;
    private final Gson gson = new Gson();

    private GsonUtil() {
    }

    public static GsonUtil getInstance() {
        if (gsonUtil == null) {
            synchronized (GsonUtil.class) {
                if (gsonUtil == null)
                    gsonUtil = new GsonUtil();
            }
        }
        return gsonUtil;
    }

    /**
     * Request parameters of a map or bean: one entry per non-null value (a city id not known yet
     * is left out), a primitive as its plain text (1 stays "1"), anything else as JSON text.
     */
    public Map<String, Object> Obj2Map(Object obj) {
        Map<String, Object> map = new HashMap<>();
        JsonObject json = gson.toJsonTree(obj).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    public <T> T json2Bean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * The type is a TypeToken's, e.g. new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType(); the result is
     * assigned to a List&lt;X&gt;.
     */
    public <T> T json2List(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * One key of a JSON object as text: a nested object or array as its JSON text, anything else
     * as its plain value. Null when json is null or not an object, or the key is missing.
     */
    public String getValue(String json, String key) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json).getString(key);
        } catch (JSONException e) {
            return null;
        }
    }
}
