/*
 * Builds a bottom sheet dialog entirely in code: a vertical list of option rows separated by thin
 * lines, then a separate Cancel row that only closes it. builder() creates the dialog and the
 * list, so it must run before setCancelable, setCanceledOnTouchOutside, addSheetItem or show,
 * which all use those fields. Each of these setters returns this so calls chain, and each added
 * row closes the dialog and then reports its 1-based position.
 */
package com.valretec.mohusou.mvp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的选项菜单(如拍照/相册)，最下面是"取消"
 */
public class SelectPhotosDialog {
    private final Context context;
    private final float density;
    private Dialog dialog;
    private LinearLayout sheetLayout;

    public SelectPhotosDialog(Context context) {
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * 创建对话框，之后再加选项
     */
    public SelectPhotosDialog builder() {
        GradientDrawable line = new GradientDrawable();
        line.setColor(Color.parseColor("#dddddd"));
        // Gives the divider an intrinsic height of one pixel, which LinearLayout uses as its
        // thickness; SHOW_DIVIDER_MIDDLE then draws it only between rows.
        line.setSize(1, 1);
        sheetLayout = new LinearLayout(context);
        sheetLayout.setOrientation(LinearLayout.VERTICAL);
        sheetLayout.setDividerDrawable(line);
        sheetLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        TextView cancel = createItem("取消", Color.BLACK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An eight dp gap that lets the grey root background show between the options and Cancel.
        cancelParams.topMargin = (int) (8 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#f2f2f2"));
        root.addView(sheetLayout);
        root.addView(cancel, cancelParams);

        dialog = new Dialog(context);
        // This must come before setContentView, because Android accepts window features only
        // before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A transparent window drops the default dialog frame, so only the rows are visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public SelectPhotosDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SelectPhotosDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 加一个选项，点击后关闭对话框并回调listener，which按添加顺序从1起
     *
     * @param iconResId 文字左边的图标，0为不显示
     */
    public SelectPhotosDialog addSheetItem(String text, SheetItemColor color, int iconResId, final OnSheetItemClickListener listener) {
        // Dividers are drawn rather than added as children, and Cancel sits in root, so the count
        // covers options only: the first added row gets 1, the third gets 3.
        final int which = sheetLayout.getChildCount() + 1;
        TextView item = createItem(text, color.color);
        item.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs.
                dialog.dismiss();
                listener.onClick(which);
            }
        });
        sheetLayout.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView createItem(String text, int textColor) {
        TextView item = new TextView(context);
        // Fourteen dp in pixels; setTextSize below takes sp.
        int pad = (int) (14 * density);
        item.setPadding(pad, pad, pad, pad);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(18);
        item.setTextColor(textColor);
        item.setBackgroundColor(Color.WHITE);
        item.setText(text);
        return item;
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        /**
         * The only color; addSheetItem reads its color field.
         */
        Gary(Color.parseColor("#8F8F8F"));

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }
}
