/*
 * Turns on JavaScript and DOM storage for the WebView found by getWebViewId, sends the back key
 * into the page history before leaving the screen, and destroys the WebView when the screen is
 * destroyed.
 */
package com.base.ui.activity;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.base.ui.presenter.IBaseMvpPresenter;

/**
 * 网页 Activity：布局中 getWebViewId 的 WebView 开启 JS，返回键先在网页内后退
 */
public abstract class BaseWebActivity extends BaseActivity<IBaseMvpPresenter> {
    private WebView mWebView;

    public abstract int getWebViewId();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onContentViewCreated() {
        // getWebViewId must name a WebView in the layout, or the settings calls below fail on
        // null.
        mWebView = findViewById(getWebViewId());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
    }

    public WebView getWebView() {
        return mWebView;
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        mWebView.addJavascriptInterface(object, name);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading stops before destroy, and both happen before super.onDestroy.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
