/*
 * Shows one article in a WebView, with a pull-down refresh. loadLayout reads the title and article
 * id from the intent. initView starts the first load through onRefresh. MenuModelImpl fetches the
 * detail and reports back to this activity through onSuccess or onFailure, and both of those stop
 * the refresh spinner.
 */
package com.evvovan.www.loye.code.circle.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.menu.bean.MenuDetailBean;
import com.evvovan.www.loye.code.menu.model.MenuModelImpl;
import com.evvovan.www.loye.code.menu.model.OnLoadMenuDetailListener;
import com.evvovan.www.loye.utils.HtmlUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

import butterknife.BindView;

/**
 * One article (extras "id" = article_id, "title"): its content from Article/detail in a WebView;
 * pull down to load it again.
 */
public class ParentingDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMenuDetailListener {

    static final String DETAIL_URL = "http://app.example//index.php/Mobile/Article/detail";

    @BindView(R.id.parenting_detail_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.parenting_detail_webView)
    WebView mWebView;

    private int mArticleId;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        // The layout must be in place before setTitleBar, which finds its views there.
        setContentView(R.layout.activity_parenting_detail);
        setTitleBar(getIntent().getStringExtra("title"), true);
        // If the extra is missing, the id is 0.
        mArticleId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initView() {
        mRefresh.setOnRefreshListener(this);
        // Pulling down calls onRefresh too, so the first load and later reloads take the same
        // path.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mRefresh.setRefreshing(true);
        // The activity is passed for both of the last two arguments, and it receives the result as
        // the listener.
        new MenuModelImpl().loadMenuDetailData(DETAIL_URL, mArticleId, this, this);
    }

    @Override
    public void onSuccess(MenuDetailBean article) {
        mRefresh.setRefreshing(false);
        // The content is rewritten by HtmlUtils before loading. The base URL lets relative links
        // and images in the article resolve against the site.
        mWebView.loadDataWithBaseURL("http://app.example/", HtmlUtils.getNewContent(article.getContent()),
                "text/html", "utf-8", null);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        mRefresh.setRefreshing(false);
        // Shows the message from the model briefly, and the WebView keeps whatever it showed
        // before.
        ToastUtils.showShort(this, msg);
    }
}
