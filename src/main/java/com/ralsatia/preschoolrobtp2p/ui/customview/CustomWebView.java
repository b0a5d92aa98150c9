/*
 * Turns on JavaScript and DOM storage once, in the two-argument constructor that the one-argument
 * one also goes through. Every loadUrl(String) address beginning with http, https included, passes
 * through ServerSetting.rewrite; null and other schemes load unchanged.
 */
package com.ralsatia.preschoolrobtp2p.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvovan.www.loye.function.ServerSetting;

/** WebView for the app's H5 pages: JavaScript and DOM storage on, links open inside it, addresses through the server setting. */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings s = getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        // A plain WebViewClient makes links load inside this view instead of opening another app.
        setWebViewClient(new WebViewClient());
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url != null && url.startsWith("http") ? ServerSetting.rewrite(url) : url);
    }
}
