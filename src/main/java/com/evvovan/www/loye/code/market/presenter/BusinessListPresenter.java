/*
 * Fetches pages of recommended stores matching a keyword and hands them to a list view.
 * loadBusinessListData sends the keyword and page index to the model, with this presenter as its
 * listener. onSuccess and onFailure then clear progress and pass on either the page or the
 * message.
 */
package com.evvovan.www.loye.code.market.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.market.bean.BusinessBean;
import com.evvovan.www.loye.code.market.model.BusinessModelImpl;
import com.evvovan.www.loye.code.market.model.OnLoadBusinessListListener;
import com.evvovan.www.loye.code.market.view.BusinessListView;
import com.evvovan.www.loye.utils.JsonModel;

public class BusinessListPresenter implements OnLoadBusinessListListener {

    private BusinessListView mBusinessListView;
    /**
     * Typed as the concrete BusinessModelImpl, whereas the other presenters hold the BusinessModel
     * interface.
     */
    private BusinessModelImpl mBusinessModel;

    public BusinessListPresenter(BusinessListView businessListView) {
        mBusinessListView = businessListView;
        mBusinessModel = new BusinessModelImpl();
    }

    public void loadBusinessListData(Context context, String keyword,int pageIndex) {
        // Progress appears only for page 1. For pageIndex 3, the request goes out with no
        // indicator, yet onSuccess and onFailure still call hideProgress.
        if(pageIndex==1){
            mBusinessListView.showProgress();
        }
        mBusinessModel.loadBusinessListData("http://shop.example//index.php/Mobile/Index/recommend_store",keyword,pageIndex, context, this);
    }

    @Override
    public void onSuccess(JsonModel<BusinessBean> data) {
        mBusinessListView.hideProgress();
        mBusinessListView.addBusinessListData(data);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        mBusinessListView.hideProgress();
        mBusinessListView.showLoadFail(msg);
    }

}
