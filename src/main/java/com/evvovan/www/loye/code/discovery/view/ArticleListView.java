/*
 * Declares the callbacks an article list screen offers its presenter: list delivery and navigation
 * to a detail page, on top of CommonView.
 */
package com.evvovan.www.loye.code.discovery.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.healthy.bean.ArticleDetailBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface ArticleListView extends CommonView {
    void addArticleListData(JsonModel<ArticleDetailBean> data);
    void intentToDetail(int id, String title);
}
