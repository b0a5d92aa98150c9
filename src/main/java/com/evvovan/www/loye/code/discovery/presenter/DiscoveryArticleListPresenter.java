/*
 * Forwards article list requests from an ArticleListView to a DiscoveryModel and relays the
 * outcome back to the view. loadArticleListData passes the presenter itself as the callback, so
 * the model later calls onSuccess or onFailure. Each of these first hides the progress indicator
 * and then hands the data or the message to the view.
 */
package com.evvovan.www.loye.code.discovery.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.discovery.model.DiscoveryModel;
import com.evvovan.www.loye.code.discovery.model.DiscoveryModelImpl;
import com.evvovan.www.loye.code.discovery.model.OnLoadArticleListPresenter;
import com.evvovan.www.loye.code.discovery.view.ArticleListView;
import com.evvovan.www.loye.code.healthy.bean.ArticleDetailBean;
import com.evvovan.www.loye.utils.JsonModel;

public class DiscoveryArticleListPresenter implements OnLoadArticleListPresenter {
    private ArticleListView mArticleListView;
    private DiscoveryModel mDiscoveryModel;

    public DiscoveryArticleListPresenter(ArticleListView listView) {
        this.mArticleListView = listView;
        this.mDiscoveryModel = new DiscoveryModelImpl();
    }

    /**
     * 加载文章列表
     * @param context
     * @param classify
     * @param page
     */
    public void loadArticleListData(Context context, int classify, int page) {
        // Only a first-page request shows the progress indicator, so loading later pages leaves
        // the spinner alone.
        if (page == 1) {
            mArticleListView.showProgress();
        }
        String articleListUrl = "http://app-server.example/" + "/index.php/Mobile/Article/articleList";
        mDiscoveryModel.loadArticleListData(articleListUrl, classify, page, context, this);
    }


    @Override
    public void onSuccess(JsonModel<ArticleDetailBean> data) {
        mArticleListView.hideProgress();
        mArticleListView.addArticleListData(data);
    }

    @Override
    public void onFailure(String message, Exception e) {
        mArticleListView.hideProgress();
        mArticleListView.showLoadFail(message);
    }
}
