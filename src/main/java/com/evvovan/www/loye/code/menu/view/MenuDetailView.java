/*
 * Callbacks a menu detail screen gives its presenter: take loaded detail data, show or hide a
 * blocking dialog, and learn whether a collect request succeeded.
 */
package com.evvovan.www.loye.code.menu.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.menu.bean.MenuDetailBean;

public interface MenuDetailView extends CommonView{

    void addMenuDetailData(MenuDetailBean menuDetailBean);

    void showDialog();

    void hideDialog();

    void addCollectResultData(boolean isCollectSuccess);

}
