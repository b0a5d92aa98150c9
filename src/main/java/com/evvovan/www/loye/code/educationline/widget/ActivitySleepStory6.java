/*
 * Shows a fixed web page under a title bar. loadLayout inflates the layout and sets the title from
 * a string resource. initWebView then finds the WebView, starts loading the page and applies its
 * settings and client. initView does nothing.
 */
package com.evvovan.www.loye.code.educationline.widget;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;

public class ActivitySleepStory6 extends BaseActivity {

    /**
     * Assigned in initWebView and null until the layout has been set.
     */
    private WebView mwebview;

    /**
     * Address of the page loaded once when the screen opens.
     */
    private String url = "https://ac.qq.com/ComicView/index/id/637984/cid/6";

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sleep_story);
        setTitleBar(R.string.title_loye_story, true);
        // Runs after setContentView, because initWebView looks up its WebView by id in the layout
        // that call installs.
        initWebView();
    }

    @Override
    protected void initView() {

    }

    /**
     * 初始化Webview
     */
    private void initWebView() {
        mwebview = (WebView) findViewById(R.id.web_story);//找到web_story网络控件
        if (url != null) { //判断url是否为空，并且执行操作
            mwebview.loadUrl(url);
        } else {
            mwebview.loadUrl("https://mp.weixin.qq.com/s/kOUhJhSI2KPLwhvdwlNuZA");
        }
        WebSettings webSettings = mwebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            mwebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 5.0以上允许加载http和https混合的页面
        }
        mwebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染的优先级
        mwebview.getSettings().setSupportMultipleWindows(true);
        mwebview.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API 功能
        mwebview.getSettings().setAppCacheEnabled(true);//开启 Application Caches 功能
        // Serves a cached copy whenever one exists, even an expired one, and fetches from the
        // network only when there is none.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存

        // The link loads in this same view and the method returns true, so followed links stay
        // inside this activity instead of opening another app.
        mwebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
