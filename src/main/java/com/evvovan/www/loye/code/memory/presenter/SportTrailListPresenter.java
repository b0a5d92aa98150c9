/*
 * Loads one page of the sport trail list through a MemoryModelImpl and passes it to a
 * SportTrailListView. The presenter acts as the model's listener. Each callback hides progress,
 * then delivers either the parsed page or the failure message to the view.
 */
package com.evvovan.www.loye.code.memory.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.memory.bean.MemoryListBean;
import com.evvovan.www.loye.code.memory.model.MemoryModel;
import com.evvovan.www.loye.code.memory.model.MemoryModelImpl;
import com.evvovan.www.loye.code.memory.model.OnLoadSportTrailListListener;
import com.evvovan.www.loye.code.memory.view.SportTrailListView;
import com.evvovan.www.loye.utils.JsonModel;

public class SportTrailListPresenter implements OnLoadSportTrailListListener {

    private MemoryModel mMemoryModel;

    private SportTrailListView mSportTrailListView;

    public SportTrailListPresenter(SportTrailListView mSportTrailListView) {
        this.mSportTrailListView = mSportTrailListView;
        this.mMemoryModel = new MemoryModelImpl();
    }

    /**
     * Progress appears only for pageIndex 1. A call with pageIndex 2 loads further rows silently,
     * and the view adds them when onSuccess arrives.
     */
    public void loadSportTrailListData(Context mContext, int pageIndex) {
        if(pageIndex == 1)
            mSportTrailListView.showProgress();
        mMemoryModel.loadSportTrailListData(
                "http://app.example//index.php/Mobile/Article/runRecord",
                pageIndex,
                mContext,
                this);
    }

    @Override
    public void onSuccess(JsonModel<MemoryListBean> json) {
        // Progress is hidden whether or not this page showed it, then the data is passed on.
        mSportTrailListView.hideProgress();
        mSportTrailListView.addSportTrailListData(json);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        mSportTrailListView.hideProgress();
        mSportTrailListView.showLoadFail(msg);
    }
}
