/*
 * Loads one page of a store's home listing, filtered by scene and classify ids, for a view.
 * loadBusinessHomeData passes the filters and page index to the business model, with this
 * presenter as its listener. The callback hides progress, then hands the view the parsed JsonModel
 * or the failure message.
 */
package com.evvovan.www.loye.code.market.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.market.bean.BusinessHomeBean;
import com.evvovan.www.loye.code.market.model.BusinessModel;
import com.evvovan.www.loye.code.market.model.BusinessModelImpl;
import com.evvovan.www.loye.code.market.model.OnLoadBusinessHomeDataListener;
import com.evvovan.www.loye.code.market.view.BusinessHomeView;
import com.evvovan.www.loye.utils.JsonModel;

public class BusinessHomePresenter implements OnLoadBusinessHomeDataListener{

    private BusinessHomeView mBusinessHomeView;
    private BusinessModel mBusinessModel;

    public BusinessHomePresenter(BusinessHomeView businessHomeView){
        mBusinessHomeView=businessHomeView;
        mBusinessModel=new BusinessModelImpl();
    }

    public void loadBusinessHomeData(Context context,String storeId,String sceneId,String classifyId,int pageIndex){
        // Only the first page shows progress, so later pages load without covering the list. For
        // example, pageIndex 2 goes straight to the request.
        if(pageIndex==1){
            mBusinessHomeView.showProgress();
        }
        mBusinessModel.loadBusinessHomeData("http://shop.example//index.php/Mobile/Store/index", storeId, sceneId, classifyId
                , pageIndex,context, this);
    }

    @Override
    public void onSuccess(JsonModel<BusinessHomeBean> data) {
        // hideProgress runs for every page, including pages that never showed progress, so the
        // view must accept it while nothing is shown.
        mBusinessHomeView.hideProgress();
        mBusinessHomeView.addBusinessHomeData(data);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        mBusinessHomeView.hideProgress();
        mBusinessHomeView.showLoadFail(msg);
    }

}
