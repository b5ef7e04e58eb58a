package com.valretec.mohusou.mohusou;

import android.content.Context;

/**
 * Holds the application context for classes that have no context of their own (SaveUtil,
 * ToastUtil, HttpSender). BaseApp sets it once at start.
 */
public class MyContext {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static boolean isInitialized() {
        return sContext != null;
    }

    public static Context getInstance() {
        return sContext;
    }
}
