/*
 * Article-list view: adds progress and failure hooks, receives loaded pages and opens an article's
 * detail.
 */
package com.evvovan.www.loye.code.circle.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.circle.bean.ParentingDetailBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface ParentingListView extends CommonView {

    void addParentingListData(JsonModel<ParentingDetailBean> jsonModel);

    void intentToDetail(int id, String title);

}
