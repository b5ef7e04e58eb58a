/*
 * Shows the page named by the launching intent's "url" extra in a WebView with JavaScript enabled,
 * under a toolbar with a back arrow. AboutMoHuActivity and HelpCenterActivity reuse this screen
 * unchanged.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;

/**
 * 网页内容界面：在WebView中显示intent的"url"
 */
public class NewsContentActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_content;
    }

    @Override
    protected void initView() {
        initToolBar(new ToolbarBuilder().setShowBack(true));
        WebView webView = (WebView) findViewById(R.id.news_content_webView);
        // JavaScript is off by default in WebView, so pages that need scripts would not run
        // without this.
        webView.getSettings().setJavaScriptEnabled(true);
        //链接在本界面内打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
