/*
 * Connects a MenuDetailView to MenuModelImpl for loading one menu and collecting it. Each public
 * action shows its own indicator, a progress view for loading and a dialog for collecting, then
 * starts the request with this presenter as listener. The two onSuccess overloads hide only the
 * matching indicator. onFailure is shared by both listener interfaces and hides both indicators,
 * since it cannot tell which request failed.
 */
package com.evvovan.www.loye.code.menu.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.menu.bean.MenuDetailBean;
import com.evvovan.www.loye.code.menu.model.MenuModel;
import com.evvovan.www.loye.code.menu.model.MenuModelImpl;
import com.evvovan.www.loye.code.menu.model.OnCollectMenuListener;
import com.evvovan.www.loye.code.menu.model.OnLoadMenuDetailListener;
import com.evvovan.www.loye.code.menu.view.MenuDetailView;

public class MenuDetailPresenter implements OnLoadMenuDetailListener,OnCollectMenuListener {

    private MenuModel mMenuModel;
    private MenuDetailView mMenuDetailView;

    public MenuDetailPresenter(MenuDetailView menuDetailView) {
        mMenuDetailView = menuDetailView;
        mMenuModel = new MenuModelImpl();
    }

    public void loadMenuDetailData(Context context, int menuId) {
        mMenuDetailView.showProgress();
        // The endpoint is fixed here, and menuId is posted as article_id.
        mMenuModel.loadMenuDetailData("http://app.example//index.php/Mobile/Article/detail", menuId, context, this);
    }

    public void collectArticle(Context context, int classifyId, int menuId) {
        mMenuDetailView.showDialog();
        // classifyId and menuId are posted as cat_id and article_id.
        mMenuModel.collectArticle("http://app.example//index.php/Mobile/Article/collect_article", classifyId, menuId, context, this);
    }

    @Override
    public void onSuccess(MenuDetailBean menuDetailBean) {
        mMenuDetailView.hideProgress();
        mMenuDetailView.addMenuDetailData(menuDetailBean);
    }
    @Override
    public void onSuccess(boolean isCollectSuccess) {
        mMenuDetailView.hideDialog();
        mMenuDetailView.addCollectResultData(isCollectSuccess);
    }
    @Override
    public void onFailure(String errorStr, Exception e) {
        mMenuDetailView.hideDialog();
        mMenuDetailView.hideProgress();
        mMenuDetailView.showLoadFail(errorStr);
    }

}
