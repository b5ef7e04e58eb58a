/*
 * Stores strings and booleans in the app's private SharedPreferences file, named after the package
 * name, through a lazily created singleton. Every accessor first opens sp from MyContext's
 * application context if that has not happened yet, so MyContext must be ready before the first
 * call. All writes use commit, which writes synchronously on the calling thread.
 */
package com.valretec.mohusou.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valretec.mohusou.mohusou.MyContext;

/**
 * 使用sharePreference保存数据
 */
public class SaveUtil {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static SaveUtil save;
    /**
     * Opened by whichever method runs first, then reused by all the others.
     */
    private SharedPreferences sp;

    private SaveUtil() {

    }

    /**
     * 获取SaveUtil对象
     */
    public static SaveUtil getInstance() {
        if (save == null) {
            synchronized (SaveUtil.class) {
                // Checked again inside the lock, so two threads that both passed the outer check
                // still create only one instance.
                if (save == null)
                    save = new SaveUtil();
            }
        }
        return save;
    }


    /**
     * @param key，value
     */
    public void saveString(String key, String value) {
        if (sp == null) {
            sp = MyContext.getInstance().getApplicationContext()
                    .getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).commit();
    }

    /**
     * @param key 获取保存的数据
     */
    public String getString(String key) {
        if (sp == null) {
            sp = MyContext.getInstance().getApplicationContext()
                    .getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
        }
        // A missing key reads as an empty string, so a stored empty string and an absent key look
        // the same.
        return sp.getString(key, "");
    }

    /**
     * @param key，value
     */
    public void saveBoolean(String key, Boolean value) {
        if (sp == null)
            sp = MyContext.getInstance().getApplicationContext()
                    .getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);

        sp.edit().putBoolean(key, value).commit();
    }

    /**
     * @param key 获取保存的数据
     */
    public boolean getBoolean(String key) {
        if (sp == null)
            sp = MyContext.getInstance().getApplicationContext()
                    .getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
        // A missing key reads as false.
        return sp.getBoolean(key, false);
    }

    /**
     * @param key 删除保存的数据
     */
    public void remove(String key) {
        if (sp == null)
            sp = MyContext.getInstance().getApplicationContext()
                    .getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
        sp.edit().remove(key).commit();
    }


    public void clear() {
        if (sp == null)
            sp = MyContext.getInstance().getApplicationContext()
                    .getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
        // Removes every key in this file, including those written by UserInfo, which opens the
        // same file name.
        sp.edit().clear().commit();
    }

    /**
     * app 包名
     */
    private String getPackageName() {
        // Returns the package name of MyContext's application context, or null when it has none.
        return MyContext.getInstance().getApplicationContext() != null ?
                MyContext.getInstance().getApplicationContext().getPackageName() : null;
    }
}
