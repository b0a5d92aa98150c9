/*
 * Shows one menu article in a WebView and lets the user add it to their collection. The article id
 * and title come from the intent extras that the list screens set. MenuDetailPresenter loads the
 * detail and calls back addMenuDetailData, which fills the page and sets up the collect button. A
 * successful collect grays out the button and posts the loaded bean on EventBus, where the
 * subscribed list screens insert it at the top.
 */
package com.evvovan.www.loye.code.menu.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.menu.bean.MenuDetailBean;
import com.evvovan.www.loye.code.menu.presenter.MenuDetailPresenter;
import com.evvovan.www.loye.code.menu.view.MenuDetailView;
import com.evvovan.www.loye.utils.HtmlUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class MenuDetailActivity extends BaseActivity implements MenuDetailView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.menu_detail_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.menu_detail_webView)
    WebView mWebView;
    @BindView(R.id.menu_detail_collect)
    Button mBtnCollect;

    private int mMenuId;
    /**
     * Category of the loaded article, sent with the collect request; only addMenuDetailData sets
     * it.
     */
    private int mClassifyId;
    /**
     * Last loaded detail, the object posted after a successful collect.
     */
    private MenuDetailBean mMenuDetail;
    private MenuDetailPresenter mPresenter = new MenuDetailPresenter(this);

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_menu_detail);
        // getExtras() returns null when the starter put no extras; both list screens put name and
        // id.
        setTitleBar(getIntent().getExtras().getString("name"), true);
        mMenuId = getIntent().getExtras().getInt("id");
    }

    @Override
    protected void initView() {
        mRefresh.setOnRefreshListener(this);
        // The page and the button stay hidden until the first detail arrives.
        mWebView.setVisibility(View.INVISIBLE);
        mBtnCollect.setVisibility(View.INVISIBLE);
        onRefresh();
    }

    private void initWebView(MenuDetailBean menuDetailBean) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        String BASE_PATH = "http://app.example/";
        // HtmlUtils rewrites the content, and a fixed base URL lets relative links and images
        // resolve.
        mWebView.loadDataWithBaseURL(BASE_PATH, HtmlUtils.getNewContent(menuDetailBean.getContent()), "text/html", "utf-8", null);
        mWebView.setVisibility(View.VISIBLE);
        mBtnCollect.setVisibility(View.VISIBLE);
        // Pull-to-refresh is switched off once content is shown.
        mRefresh.setEnabled(false);
    }

    private void initCollectButton(MenuDetailBean menuDetailBean) {
        // A nonzero is_collect means the article is already collected, so the button is disabled
        // and gets no click listener.
        if (menuDetailBean.getIs_collect() != 0) {
            setBtnGray();
        } else {
            mBtnCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the mClassifyId taken from the loaded detail, which is already set
                    // because this listener is installed after it.
                    mPresenter.collectArticle(MenuDetailActivity.this, mClassifyId, mMenuId);
                }
            });
        }
    }

    /**
     * Grays and disables the button so a second collect cannot be sent.
     */
    private void setBtnGray() {
        mBtnCollect.setText("已收藏");
        mBtnCollect.setBackgroundColor(getResources().getColor(R.color.light_gray));
        mBtnCollect.setEnabled(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadMenuDetailData(this, mMenuId);
    }

    @Override
    public void addMenuDetailData(MenuDetailBean menuDetailBean) {
        mMenuDetail = menuDetailBean;
        // Stored before initCollectButton so the click handler sends the right category.
        mClassifyId = menuDetailBean.getCat_id();
        initWebView(menuDetailBean);
        initCollectButton(menuDetailBean);
    }

    @Override
    public void showDialog() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideDialog() {
        LoadingDialog.dimiss();
    }

    @Override
    public void addCollectResultData(boolean isCollectSuccess) {
        // After a failure the button stays enabled for another try.
        if (isCollectSuccess) {
            setBtnGray();
            // List screens subscribed to MenuDetailBean put this item first.
            EventBus.getDefault().post(mMenuDetail);
        }
    }

    @Override
    public void showProgress() {
        mRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(this, errorStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MenuDetailActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MenuDetailActivity");
        MobclickAgent.onPause(this);
    }
}
