/*
 * Connects a MenuListView to MenuModelImpl for paged menu lists and paged collected lists. Both
 * load methods use this presenter as listener, so results from either request arrive at the same
 * onSuccess and onFailure, which hide the progress view and then pass on the data or the message.
 */
package com.evvovan.www.loye.code.menu.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.menu.bean.MenuDetailBean;
import com.evvovan.www.loye.code.menu.model.MenuModel;
import com.evvovan.www.loye.code.menu.model.MenuModelImpl;
import com.evvovan.www.loye.code.menu.model.OnLoadMenuListListener;
import com.evvovan.www.loye.code.menu.view.MenuListView;
import com.evvovan.www.loye.utils.JsonModel;

public class MenuListPresenter implements OnLoadMenuListListener {

    private MenuModel mMenuModel;
    private MenuListView mMenuListView;

    public MenuListPresenter(MenuListView menuListView) {
        mMenuListView = menuListView;
        mMenuModel = new MenuModelImpl();
    }

    public void loadMenuListData(Context context, int classifyId, int currentPageIndex) {
        // Progress shows only for the first page: page 1 shows it and page 2 does not, yet both
        // callbacks call hideProgress for every page.
        if (currentPageIndex == 1) {
            mMenuListView.showProgress();
        }
        mMenuModel.loadMenuListData("http://app.example//index.php/Mobile/Article/articleList", classifyId, currentPageIndex, context, this);
    }

    public void loadMenuCollectListData(Context context, int classifyId, int currentPageIndex) {
        if (currentPageIndex == 1) {
            mMenuListView.showProgress();
        }
        mMenuModel.loadMenuCollectData("http://app.example//index.php/Mobile/Article/article_collect", classifyId, currentPageIndex, context, this);
    }

    @Override
    public void onSuccess(JsonModel<MenuDetailBean> jsonModel) {
        mMenuListView.hideProgress();
        mMenuListView.addMenuListData(jsonModel);
    }

    @Override
    public void onFailure(String errorStr, Exception e) {
        mMenuListView.hideProgress();
        mMenuListView.showLoadFail(errorStr);
    }

}
