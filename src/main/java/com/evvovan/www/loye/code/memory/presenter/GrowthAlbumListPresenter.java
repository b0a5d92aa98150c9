/*
 * Loads one page of the growth album list through a MemoryModelImpl and passes the result to a
 * GrowthAlbumListView. The presenter registers itself as the model's listener, so the reply comes
 * back to onSuccess or onFailure. Both callbacks hide the progress indicator first, then give the
 * view either the parsed page or the failure message.
 */
package com.evvovan.www.loye.code.memory.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.memory.bean.MemoryListBean;
import com.evvovan.www.loye.code.memory.model.MemoryModel;
import com.evvovan.www.loye.code.memory.model.MemoryModelImpl;
import com.evvovan.www.loye.code.memory.model.OnLoadGrowthAlbumListListener;
import com.evvovan.www.loye.code.memory.view.GrowthAlbumListView;
import com.evvovan.www.loye.utils.JsonModel;

public class GrowthAlbumListPresenter implements OnLoadGrowthAlbumListListener {

    private MemoryModel mMemoryModel;

    private GrowthAlbumListView mGrowthAlbumListView;

    public GrowthAlbumListPresenter(GrowthAlbumListView mGrowthAlbumListView) {
        this.mGrowthAlbumListView = mGrowthAlbumListView;
        this.mMemoryModel = new MemoryModelImpl();
    }

    /**
     * Only page 1 shows the progress indicator, so loading page 2 or later to extend the list
     * happens without blocking the screen. The endpoint and the page index go to the model, with
     * this presenter as the listener.
     */
    public void loadGrowthAlbumListData(Context mContext, int pageIndex) {
        if(pageIndex == 1)
            mGrowthAlbumListView.showProgress();
        mMemoryModel.loadGrowthAlbumListData(
                "http://app.example//index.php/Mobile/Article/build_album",
                pageIndex,
                mContext,
                this);
    }

    @Override
    public void onSuccess(JsonModel<MemoryListBean> json) {
        // hideProgress runs even for later pages that never showed progress, so the view must
        // accept it in that case.
        mGrowthAlbumListView.hideProgress();
        mGrowthAlbumListView.addGrowthAlbumListData(json);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        mGrowthAlbumListView.hideProgress();
        mGrowthAlbumListView.showLoadFail(msg);
    }
}
