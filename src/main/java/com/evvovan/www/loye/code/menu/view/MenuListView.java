/*
 * Callbacks for menu list screens: take one page of items along with paging data, and open the
 * detail screen for a tapped item.
 */
package com.evvovan.www.loye.code.menu.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.menu.bean.MenuDetailBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface MenuListView extends CommonView{

    void addMenuListData(JsonModel<MenuDetailBean> jsonModel);

    void intentToDetail(int articleId, String categoryName);

}
