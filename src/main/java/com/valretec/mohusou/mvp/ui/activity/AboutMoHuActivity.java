package com.valretec.mohusou.mvp.ui.activity;

/**
 * 关于墨虎：显示"url"页面
 */
public class AboutMoHuActivity extends NewsContentActivity {
}
