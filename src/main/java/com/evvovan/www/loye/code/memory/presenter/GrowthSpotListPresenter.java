/*
 * Loads one page of the entries in a single growth album through a MemoryModelImpl and passes the
 * result to a GrowthSpotListView. The presenter is the model's listener. Its callbacks hide
 * progress, then hand the view the parsed page or the failure message.
 */
package com.evvovan.www.loye.code.memory.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.memory.bean.MemoryListBean;
import com.evvovan.www.loye.code.memory.model.MemoryModel;
import com.evvovan.www.loye.code.memory.model.MemoryModelImpl;
import com.evvovan.www.loye.code.memory.model.OnLoadGrowthSpotListListener;
import com.evvovan.www.loye.code.memory.view.GrowthSpotListView;
import com.evvovan.www.loye.utils.JsonModel;

public class GrowthSpotListPresenter implements OnLoadGrowthSpotListListener {

    private MemoryModel mMemoryModel;

    private GrowthSpotListView mGrowthSpotListView;

    public GrowthSpotListPresenter(GrowthSpotListView mGrowthSpotListView) {
        this.mGrowthSpotListView = mGrowthSpotListView;
        this.mMemoryModel = new MemoryModelImpl();
    }

    /**
     * albumId selects which album's entries the model requests. Progress shows only when pageIndex
     * is 1. For example, pageIndex 3 fetches the next rows without a progress indicator, and the
     * view appends them through addGrowthSpotListData.
     */
    public void loadGrowSpotListData(Context mContext, int albumId, int pageIndex) {
        if(pageIndex == 1)
            mGrowthSpotListView.showProgress();
        mMemoryModel.loadGrowthSpotListData(
                "http://app.example//index.php/Mobile/Article/photo_wall",
                albumId,
                pageIndex,
                mContext,
                this);
    }

    @Override
    public void onSuccess(JsonModel<MemoryListBean> json) {
        // Progress is hidden before the data is handed over, on page 1 and on later pages alike.
        mGrowthSpotListView.hideProgress();
        mGrowthSpotListView.addGrowthSpotListData(json);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        mGrowthSpotListView.hideProgress();
        mGrowthSpotListView.showLoadFail(msg);
    }
}
