package com.valretec.mohusou.utils;

import android.content.Context;
import android.widget.Toast;

import com.valretec.mohusou.mohusou.MyContext;

/**
 * Short toasts.
 */
public class ToastUtil {

    /**
     * Shows the text with the application context, so it works from presenters too.
     */
    public static void show(String msg) {
        show(MyContext.getInstance(), msg);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
