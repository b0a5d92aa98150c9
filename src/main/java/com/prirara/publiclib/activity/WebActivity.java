/*
 * Shows one URL, taken from intent extras, in a WebView under an optional top bar, whose title
 * falls back to the URL when none is given. The static launchers pack the URL, the title and two
 * flags into the intent. initData reads those extras and sets up the WebView using the views that
 * initView found, so initView must run first. Links clicked in the page load in the same view, and
 * once a page reaches full progress an optional top-bar button closes the activity.
 */
package com.prirara.publiclib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.prirara.publiclib.R;
import com.prirara.publiclib.base.BaseActivity;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_utils.LogUtils;
import com.prirara.publiclib.pub_utils.StringUtils;

import timber.log.Timber;

public class WebActivity extends BaseActivity {

    /**
     * A boolean key missing from the extras reads back as false in initData.
     */
    public static final String PARAM_URL = "param_url";
    public static final String SHOW_TOP_VIEW = "show_top_view";
    public static final String SHOW_FINISH_BTN = "show_finish_button";
    public static final String TITLE = "title";

    private String mLoadUrl;
    private WebView mWebView;

    private boolean mShowTopView = true;
    /**
     * When true, a button that finishes the activity appears on the top bar after a page finishes
     * loading.
     */
    boolean mShowFinishBtn ;
    ImmersionTopView mItopView;
    private String mTitle;


    public static void startThis(Context context, String url, String title,boolean showtopView,boolean showFinishBtn) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(SHOW_TOP_VIEW, showtopView);
        intent.putExtra(SHOW_FINISH_BTN, showFinishBtn);
        context.startActivity(intent);
    }
    public static void startThisForResult(Fragment context, String url, String title, boolean showtopView, int code) {
        Intent intent = new Intent(context.getContext(), WebActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(SHOW_TOP_VIEW, showtopView);
        // The finish button is always shown here. Nothing in this class calls setResult, so
        // closing reports RESULT_CANCELED for the given request code.
        intent.putExtra(SHOW_FINISH_BTN, true);
        context.startActivityForResult(intent,code);
    }
    public static void startThis(Context context, String url, String title,boolean showtopView) {
        startThis(context,url,title,showtopView,true);
    }
    public static void startThis(Context context, String url) {
        // The empty title makes the top bar show the URL, and no finish button is offered.
        startThis(context,url,"",true,false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void initView() {
        mItopView =(ImmersionTopView) findViewById(R.id.itopview);
        mWebView = (WebView) findViewById(R.id.web_view);
        mItopView.setBackIconEnable(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the activity just finishes, and the WebView is never configured or
        // loaded.
        if (bundle == null) finish();
        else {
            mLoadUrl = bundle.getString(PARAM_URL);
            mShowTopView = bundle.getBoolean(SHOW_TOP_VIEW);
            mShowFinishBtn =bundle.getBoolean(SHOW_FINISH_BTN);
            mTitle = bundle.getString(TITLE);
            if(mShowTopView){
                mItopView.setVisibility(View.VISIBLE);
            }else{
                mItopView.setVisibility(View.GONE);
            }
            // A title that StringUtils.isBlank rejects, such as the empty one from the
            // one-argument launcher, shows the URL instead.
            if(StringUtils.isBlank(mTitle)){
                mItopView.setTitle(mLoadUrl);
            }else {
                mItopView.setTitle(mTitle);
            }
            initWebView();
        }
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        webSettings.setUseWideViewPort(true);// 关键点
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);    //支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setDisplayZoomControls(false); //不显示webview缩放按钮
        mWebView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Timber.i("onProgressChanged: " + newProgress);
                // Runs again for every page that reaches 100, including links followed in this
                // view, so the button text and handler are set again each time.
                if(mShowFinishBtn && newProgress == 100){
                    mItopView.setRightText(getString(R.string.pub_known));
                    mItopView.setRightTextViewOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }
            @Override
            protected void finalize() throws Throwable {
                super.finalize();
            }
        });

                // With a null URL nothing loads and the page stays blank.
                if (mLoadUrl != null){
                    mWebView.loadUrl(mLoadUrl);
                    LogUtils.d(mLoadUrl);
                }
        mWebView.setWebViewClient(new WebViewClient(){
            //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true marks the navigation as handled, so the link loads in this view
                // instead of going to another app; a null URL is dropped.
                if(url != null) view.loadUrl(url);
                return true;
            }
        });
    }



    @Override
    protected void onDestroy() {
        // The WebView exists even when initData finished early, because initView had already found
        // it.
        mWebView.destroy();
        super.onDestroy();
    }
}
