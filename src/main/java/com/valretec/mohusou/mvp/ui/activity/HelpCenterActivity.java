package com.valretec.mohusou.mvp.ui.activity;

/**
 * 帮助中心：显示"url"页面
 */
public class HelpCenterActivity extends NewsContentActivity {
}
