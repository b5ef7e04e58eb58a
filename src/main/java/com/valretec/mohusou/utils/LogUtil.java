/*
 * Wraps android.util.Log behind static methods with one global on/off switch. Each public level
 * method (i, e, v, d, w) forwards to a private show method. That method does nothing once
 * setNoshowLog has cleared is_log; otherwise it substitutes a default tag and message before
 * calling Log. The one-argument overloads always use the tag "info". printSystem writes to
 * standard output and ignores the switch.
 */
package com.valretec.mohusou.utils;

import android.content.Context;
import android.util.Log;

/**
 * 封装 android.util.log ， 加一开关，让你的app可以不打印log
 */
public class LogUtil {
    /**
     * Global switch read by every show method; it starts true, so logging is on until setNoshowLog
     * runs.
     */
    private static boolean is_log = true;
    /**
     * Only read here, to choose between placeholder text and an empty string for blank messages;
     * while it is null, blank messages log as empty.
     */
    private static Context context;
    /**
     * 打印info信息（Level INFO）
     */
    public static void i(String msg) {
        i("info", msg);
    }

    /**
     * 打印info信息（Level INFO）
     */
    public static void i(String tag, String msg) {
        showI(tag, msg);
    }

    /**
     * 打印error信息（Level ERROR）
     */
    public static void e(String msg) {
        e("info", msg);
    }

    /**
     * 打印error信息（Level ERROR）
     */
    public static void e(String tag, String msg) {
        showE(tag, msg);
    }

    /**
     * 打印verbose信息（Level VERBOSE）
     */
    public static void v(String msg) {
        v("info", msg);
    }

    /**
     * 打印verbose信息（Level VERBOSE）
     */
    public static void v(String tag, String msg) {
        showV(tag, msg);
    }

    /**
     * 打印debug信息（Level DEBUG）
     */
    public static void d(String tag, String msg) {
        showD(tag, msg);
    }

    /**
     * 打印debug信息（Level DEBUG）
     */
    public static void d(String msg) {
        d("info", msg);
    }

    /**
     * 打印warning信息（Level WARNING）
     */
    public static void w(String tag, String msg) {
        showW(tag, msg);
    }


    /**
     * 打印warning信息（Level WARNING）
     */
    public static void w(String msg) {
        w("info", msg);
    }

    /**
     * 打印info信息（Level INFO）
     */
    private static void showI(String tag, String msg) {
        if (is_log) {
            tag = tagIsNull(tag);
            Log.i(tag, printInfo(msg));
        }
    }

    /**
     * 打印error信息（Level ERROR）
     */
    private static void showE(String tag, String msg) {
        if (is_log) {
            Log.e(tagIsNull(tag), printInfo(msg));
        }
    }

    /**
     * 打印verbose信息（Level VERBOSE）
     */
    private static void showV(String tag, String msg) {
        if (is_log) {
            Log.v(tagIsNull(tag), printInfo(msg));
        }
    }

    /**
     * 打印warning信息（Level WARNING）
     */
    private static void showW(String tag, String msg) {
        if (is_log) {
            Log.w(tagIsNull(tag), printInfo(msg));
        }
    }

    /**
     * 打印debug信息（Level DEBUG）
     */
    private static void showD(String tag, String msg) {
        if (is_log) {
            Log.d(tagIsNull(tag), printInfo(msg));
        }
    }

    /**
     * 设置不显示log
     */
    public static void setNoshowLog() {
        // No method in this class sets the switch back to true, so this silences every later Log
        // call for the rest of the process.
        is_log = false;
    }

    /**
     * Falls back to "info" when StringUtil.isBlank reports the tag blank, so such calls share a
     * tag with the one-argument overloads.
     */
    private static String tagIsNull(String tag) {
        return StringUtil.isBlank(tag) ? "info" : tag;
    }

    /**
     * A blank message becomes the placeholder when context is set and an empty string otherwise; a
     * non-blank message passes through unchanged.
     */
    private static String printInfo(String msg) {
        if (StringUtil.isBlank(msg)) {
            if (context != null) {
                msg = "打印么有任何信息=======String is null=========";
            } else {
                msg = "";
            }
        }
        return msg;
    }

    /**
     * 打印System信息信息
     */
    public static void printSystem(Object object) {
        // Unlike the Log path, this checks only for null, not blank. A null object is replaced
        // before toString, so toString is never called on null.
        if (object == null) {
            if (context != null) {
                object = "打印么有任何信息=======String is null=========";
            } else {
                object = "";
            }
        }
        System.out.println(object.toString());
    }
}
