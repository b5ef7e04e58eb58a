package com.valretec.mohusou.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class UiHelper {

    /**
     * Shows a dialog with a title, a message and two buttons: noText (negative) and yesText
     * (positive). Either button closes the dialog after calling its listener.
     */
    public static void showQuestionDialog(Context context, String title, String msg, String noText, String yesText,
                                          final OnClickNoListener noListener, final OnClickYesListener yesListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(noText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        noListener.onClickNo();
                    }
                })
                .setPositiveButton(yesText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        yesListener.onClickYes();
                    }
                })
                .show();
    }

    public interface OnClickNoListener {
        void onClickNo();
    }

    public interface OnClickYesListener {
        void onClickYes();
    }

    /**
     * Reads a boolean from the package-named preferences, the store SaveUtil and UserInfo use.
     */
    public static boolean getShareBooleanData(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean(key, defValue);
    }

    public static void setShareBooleanData(Context context, String key, boolean value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).commit();
    }
}
