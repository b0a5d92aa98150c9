/*
 * Callbacks a screen implements to receive article list data in a JsonModel, and to open one
 * article's detail from its position and id.
 */
package com.evvovan.www.loye.code.healthy.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.healthy.bean.ArticleDetailBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface InformationListView extends CommonView{
    void addInformationListData(JsonModel<ArticleDetailBean> mList);

    void intentToDetail(int mPosition, String mArticleId);
}
