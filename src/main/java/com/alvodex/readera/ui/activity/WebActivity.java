/*
 * Opens a WebView on the url extra with the title extra in the toolbar; startActivity is the one
 * place here that packs both extras, under the URL and TITLE keys.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.component.AppComponent;

import butterknife.Bind;

/**
 * Shows a web page under a title bar.
 */
public class WebActivity extends BaseActivity {

    public static final String URL = "url";
    public static final String TITLE = "title";

    @Bind(R.id.web_view)
    WebView webView;

    public static void startActivity(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra(URL, url).putExtra(TITLE, title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * Left empty: this activity has no injected fields and builds no component.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle(getIntent().getStringExtra(TITLE));
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        // A plain WebViewClient makes the WebView load followed links itself instead of passing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
