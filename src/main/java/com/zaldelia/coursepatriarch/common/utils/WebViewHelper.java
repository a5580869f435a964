/*
 * Applies common settings to a given WebView when constructed: JavaScript, DOM storage, file
 * access and UTF-8 as the default text encoding. URLs are then loaded through it.
 */
package com.zaldelia.coursepatriarch.common.utils;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 通用设置：开启 JS 与本地存储，页面内跳转不离开 WebView
 */
public class WebViewHelper {

    private final WebView mWebView;

    public WebViewHelper(Context context, WebView webView) {
        mWebView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    public void loadUrl(String url) {
        // A null URL is ignored.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }
}
