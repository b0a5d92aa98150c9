/*
 * Sends goods searches for a module, keyword and page to HomeModelImpl and passes the outcome to
 * HomeSearchView. The presenter is its own result listener, so each answer lands in onSuccess or
 * onFailure, and both hide the progress.
 */
package com.evvovan.www.loye.code.home.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.home.model.HomeModel;
import com.evvovan.www.loye.code.home.model.HomeModelImpl;
import com.evvovan.www.loye.code.home.model.OnLoadSearchDataListener;
import com.evvovan.www.loye.code.home.view.HomeSearchView;
import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.utils.JsonModel;

public class HomeSearchPresenter implements OnLoadSearchDataListener {

    private HomeSearchView mHomeSearchView;
    private HomeModel mHomeModel;

    public HomeSearchPresenter(HomeSearchView homeSearchView) {
        mHomeSearchView = homeSearchView;
        mHomeModel = new HomeModelImpl();
    }

    /**
     * Only page 1 shows the progress indicator, so paging further does not cover the list. Module,
     * keyword and page go to the model unchanged.
     */
    public void loadHomeSearchData(Context context,int module, String keyword, int pageIndex) {
        if (pageIndex == 1) {
            mHomeSearchView.showProgress();
        }
        mHomeModel.loadSearchData("http://shop.example//index.php/Mobile/Index/recommend_goods",module, keyword, pageIndex, context, this);
    }

    @Override
    public void onSuccess(JsonModel<GoodBean> jsonResultEntity) {
        mHomeSearchView.hideProgress();
        mHomeSearchView.addHomeSearchData(jsonResultEntity);
    }

    @Override
    public void onFailure(String errorStr, Exception e) {
        mHomeSearchView.hideProgress();
        mHomeSearchView.showLoadFail(errorStr);
    }
}
