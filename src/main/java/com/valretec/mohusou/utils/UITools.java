/*
 * Applies one fixed look to a TabPageIndicator: its layout mode, divider padding, indicator and
 * text colours from color resources, a text size of 18 and a light grey background. Each call
 * overwrites these settings on the indicator it is given.
 */
package com.valretec.mohusou.utils;

import android.graphics.Color;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.view.TabPageIndicator;

public class UITools {
    /**
     * A null indicator throws NullPointerException on the first setter.
     */
    public static void setTabPagerIndicator(TabPageIndicator tabPageIndicator) {
        tabPageIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        tabPageIndicator.setDividerPadding(10);
        tabPageIndicator.setIndicatorColorResource(R.color.people_center_bg);
        tabPageIndicator.setTextColorSelectedResource(R.color.people_center_bg);
        tabPageIndicator.setTextColorResource(R.color.people_center_textColor);
        tabPageIndicator.setTextSize(18);
        tabPageIndicator.setUnderlineColorResource(R.color.line_hor);
        tabPageIndicator.setBackgroundColor(Color.parseColor("#f2f2f2"));

    }
}
