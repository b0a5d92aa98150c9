/*
 * Sits between MoreListActivity and MoreListModel. Each load shows the progress indicator,
 * requests one page and records whether that page should replace the list or extend it. The
 * success handlers pass the parsed result and that recorded flag back to the activity, then hide
 * the progress. A failure only hides the progress.
 */
package com.evvovan.www.loye.code.common.presenter;

import com.evvovan.www.loye.code.common.model.MoreListModel;
import com.evvovan.www.loye.code.common.widget.MoreListActivity;
import com.evvovan.www.loye.code.home.bean.ClearanceBean;
import com.evvovan.www.loye.code.home.bean.HomeBean;
import com.evvovan.www.loye.utils.JsonModel;

/**
 * Presenter
 */
public class MoreListPresenter {

    private MoreListActivity mMoreListView;
    private MoreListModel mMoreListModel;
    /**
     * Shared by both loads. Whatever value the most recent load call set is the one the next
     * success handler passes on.
     */
    private boolean isReload = true;

    public MoreListPresenter(MoreListActivity moreListView) {
        this.mMoreListView = moreListView;
        mMoreListModel = new MoreListModel();
    }

    public void loadHomeData(int pagerNo, boolean isReload) {
        mMoreListView.showProgress();
        // The activity serves as the Context both for the request and for the error text.
        mMoreListModel.loadHomeData("http://app.example//index.php/Mobile/Index/index", pagerNo, mMoreListView, this);
        this.isReload = isReload;
    }

    /**
     * 加载市集数据
     */
    public void loadMarketData(int pagerNo, boolean isReload) {
        mMoreListView.showProgress();
        mMoreListModel.loadMarketData("http://app.example/hotgoodslist.php", pagerNo, mMoreListView, this);
        this.isReload = isReload;
    }

    public void onHomdeDataSuccess(JsonModel<HomeBean> jsonModel) {
        // true replaces the shown list and false appends to it, as the caller chose in the
        // matching load call.
        mMoreListView.addHomeData(jsonModel.getResult(), isReload);
        mMoreListView.hidenProgress();
    }

    public void onMarketDataSuccess(JsonModel<ClearanceBean> jsonModel) {
        mMoreListView.addMarketData(jsonModel.getResult(), isReload);
        mMoreListView.hidenProgress();
    }

    public void onFailure(String errorStr, Exception e) {
        mMoreListView.hidenProgress();
    }
}
