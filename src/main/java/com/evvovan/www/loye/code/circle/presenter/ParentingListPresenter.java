/*
 * Connects a ParentingListView to ParentingModelImpl. loadParentingListData asks the model for a
 * page and passes this presenter as the listener, so the result comes back to onSuccess or
 * onFailure here. Both callbacks hide progress first, then hand the data or the error string to
 * the view. Progress is shown only for page 1, yet hideProgress still runs after later pages.
 */
package com.evvovan.www.loye.code.circle.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.circle.bean.ParentingDetailBean;
import com.evvovan.www.loye.code.circle.model.OnLoadParentingListListener;
import com.evvovan.www.loye.code.circle.model.ParentingModel;
import com.evvovan.www.loye.code.circle.model.ParentingModelImpl;
import com.evvovan.www.loye.code.circle.view.ParentingListView;
import com.evvovan.www.loye.utils.JsonModel;

public class ParentingListPresenter implements OnLoadParentingListListener {
    private ParentingListView mParentingListView;
    private ParentingModel mParentingModel;

    public ParentingListPresenter(ParentingListView parentingListView){
        this.mParentingListView = parentingListView;
        this.mParentingModel = new ParentingModelImpl();
    }

    public void loadParentingListData(Context context, int classifyId, int pageIndex){
        if (pageIndex == 1) {
            mParentingListView.showProgress();
        }
        mParentingModel.loadParentingListData("http://api.example//index.php/Mobile/Article/articleList", classifyId, pageIndex, context, this);
    }

    @Override
    public void onSuccess(JsonModel<ParentingDetailBean> jsonModel) {
        mParentingListView.hideProgress();
        mParentingListView.addParentingListData(jsonModel);
    }

    @Override
    public void onFailure(String errorStr, Exception e) {
        mParentingListView.hideProgress();
        mParentingListView.showLoadFail(errorStr);
    }
}
