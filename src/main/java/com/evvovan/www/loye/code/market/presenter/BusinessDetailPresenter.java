/*
 * Loads one store's details for a detail screen. loadBusinessDetailData shows progress, then
 * passes the store-info endpoint, the store id and the context to the business model, with this
 * presenter as its listener. When the model reports back, progress is hidden before the view gets
 * the bean or the failure message.
 */
package com.evvovan.www.loye.code.market.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.market.bean.StoreInfoBean;
import com.evvovan.www.loye.code.market.model.BusinessModel;
import com.evvovan.www.loye.code.market.model.BusinessModelImpl;
import com.evvovan.www.loye.code.market.model.OnLoadBusinessDetailListener;
import com.evvovan.www.loye.code.market.view.BusinessDetailView;

public class BusinessDetailPresenter implements OnLoadBusinessDetailListener{

    private BusinessDetailView mBusinessDetailView;
    private BusinessModel mBusinessModel;

    public BusinessDetailPresenter(BusinessDetailView businessDetailView){
        mBusinessDetailView=businessDetailView;
        mBusinessModel=new BusinessModelImpl();
    }

    /**
     * Progress is shown on every call because there is no page index to check.
     */
    public void loadBusinessDetailData(Context context,int storeId){
        mBusinessDetailView.showProgress();
        mBusinessModel.loadBusinessDetailData("http://shop.example//index.php/Mobile/Store/store_info",storeId,context,this);
    }

    @Override
    public void onSuccess(StoreInfoBean bean) {
        // Hiding comes first, so the indicator is already cleared even if addBusinessDetailData
        // throws.
        mBusinessDetailView.hideProgress();
        mBusinessDetailView.addBusinessDetailData(bean);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        mBusinessDetailView.hideProgress();
        mBusinessDetailView.showLoadFail(msg);
    }

}
