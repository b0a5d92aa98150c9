/*
 * Callback for the article list load: it gets the parsed model on success, or a message and a
 * possibly null exception on failure.
 */
package com.evvovan.www.loye.code.discovery.model;

import com.evvovan.www.loye.code.healthy.bean.ArticleDetailBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface OnLoadArticleListPresenter {
    void onSuccess(JsonModel<ArticleDetailBean> jsonModel);

    void onFailure(String str, Exception e);
}
