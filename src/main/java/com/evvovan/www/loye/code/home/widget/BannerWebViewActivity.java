/*
 * Shows a web page in a WebView. The address comes from the "url" entry of the "User"
 * SharedPreferences, and a fixed fallback page is used when that entry is missing or empty.
 * onCreate sets the layout, colours the status bar and builds the WebView before it wires the
 * return bar, which opens MainActivity.
 */
package com.evvovan.www.loye.code.home.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.evvovan.www.loye.MainActivity;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.function.statusbar.StatusBarUtils;

public class BannerWebViewActivity extends AppCompatActivity {

    private String url;
    private WebView webView;
    private RelativeLayout mtitle_bar_return;
    private SharedPreferences sp;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initWebView and the return bar look their views up
        // in it.
        setContentView(R.layout.banner_webview);
        setStatusBar();
        initWebView();

        mtitle_bar_return = (RelativeLayout) findViewById(R.id.title_bar_return);
        mtitle_bar_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BannerWebViewActivity.this, MainActivity.class));
            }
        });
    }

    /*****
     * 加载WebView
     ********/
    private void initWebView() {
        // The stored "url" entry defaults to an empty string, which selects the fallback page
        // below.
        sp = getSharedPreferences("User", Context.MODE_PRIVATE);
        url = sp.getString("url", "");
        Log.d("dev111111111", "initWebView: " + url);
        webView = (WebView) findViewById(R.id.mbanner_webview);
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl("https://mp.weixin.qq.com/s/kOUhJhSI2KPLwhvdwlNuZA");
        }

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTPS pages may show HTTP images, but HTTP scripts are blocked.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        // Cached copies are served even when stale, and the network is used only on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebViewClient(new WebViewClient() {
            // Returning true after loading the link here keeps every navigation inside this
            // WebView rather than handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBar() {
        // Colours the status bar with the app's theme colour through StatusBarUtils.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
    }
}
