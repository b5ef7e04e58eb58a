/*
 * Holds the settings that BaseActivity.initToolBar reads. Each setter returns this, so settings
 * chain into one expression, e.g. new ToolbarBuilder().setTitle("搜索").setShowBack(true). Int
 * fields left at their default of 0 make initToolBar skip that image or leave the toolbar
 * background unchanged.
 */
package com.valretec.mohusou.mvp.entity;

/**
 * What initToolBar shows in a screen's toolbar. An image id or colour of 0 means none; the title
 * is shown unless turned off.
 */
public class ToolbarBuilder {
    private String title;
    private String subTitle;
    private boolean showBack;
    /**
     * Starts as true; initToolBar sets the title view to GONE only when this is false.
     */
    private boolean titleShow = true;
    private int mRightImg1;
    private int mRightImg2;
    private int mLeftImg1;
    /**
     * A colour int handed to setBackgroundColor. Because 0 means "keep the current background", a
     * fully transparent colour (0x00000000) cannot be requested.
     */
    private int mToolbarBackColor;

    public String getTitle() {
        return title;
    }

    public ToolbarBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * A right-hand text that can be clicked (clickRightTv).
     */
    public ToolbarBuilder setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public boolean isShowBack() {
        return showBack;
    }

    public ToolbarBuilder setShowBack(boolean showBack) {
        this.showBack = showBack;
        return this;
    }

    public boolean isTitleShow() {
        return titleShow;
    }

    public int getmRightImg1() {
        return mRightImg1;
    }

    public ToolbarBuilder setmRightImg1(int mRightImg1) {
        this.mRightImg1 = mRightImg1;
        return this;
    }

    public int getmRightImg2() {
        return mRightImg2;
    }

    public int getmLeftImg1() {
        return mLeftImg1;
    }

    public int getmToolbarBackColor() {
        return mToolbarBackColor;
    }

    public ToolbarBuilder setmToolbarBackColor(int mToolbarBackColor) {
        this.mToolbarBackColor = mToolbarBackColor;
        return this;
    }
}
