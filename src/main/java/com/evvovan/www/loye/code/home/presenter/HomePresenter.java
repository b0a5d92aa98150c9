package com.evvovan.www.loye.code.home.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.home.bean.HomeBean;
import com.evvovan.www.loye.code.home.model.HomeModel;
import com.evvovan.www.loye.code.home.model.HomeModelImpl;
import com.evvovan.www.loye.code.home.model.OnLoadHomeDataListener;
import com.evvovan.www.loye.code.home.view.HomeView;
import com.evvovan.www.loye.utils.JsonModel;

/**
 * Presenter for the home screen. Each load sends two requests, home data and clearance, and
 * reports to the view only after both have answered.
 */
public class HomePresenter implements OnLoadHomeDataListener {

    private HomeView mHomeView;
    private HomeModel mHomeModel;
    /**
     * Answers received since the last report to the view. Two answers make one report, then it is
     * reset to 0.
     */
    private int loadFlag = 0;
    private JsonModel<HomeBean> homeBean = null;

    public HomePresenter(HomeView homeView) {
        mHomeView = homeView;
        mHomeModel = new HomeModelImpl();
    }

    public void loadHomeData(int pageIndex, Context context) {
        if (pageIndex == 1) {
            mHomeView.showProgress();
        }
        mHomeModel.loadHomeData("http://shop.example//index.php/Mobile/Index/index", pageIndex, context, this);
        mHomeModel.loadClearanceData("http://shop.example//index.php/Mobile/GoodsSale/clearance", context, this);
    }

    @Override
    public void onSuccess(JsonModel jsonModel) {
        // Only a result that carries a banner list is kept for the view. The other answer is
        // counted but not stored.
        if (((HomeBean)jsonModel.getResult()).getBanner_list() != null) {
            homeBean = jsonModel;
        }
        loadFlag++;
        // both requests (home data and clearance) have answered
        if(loadFlag % 2 == 0) {
            mHomeView.hideProgress();
            if (homeBean != null) {
                mHomeView.addHomeData(homeBean);
            }
            loadFlag = 0;
        }


    }

    @Override
    public void onFailure(String errorStr, Exception e) {
        // A failure of either request hides the progress and shows the error text. It still
        // counts as that request's answer, so the next load's two answers pair up again.
        mHomeView.hideProgress();
        mHomeView.showLoadFail(errorStr);
        loadFlag = (loadFlag + 1) % 2;
    }

}
