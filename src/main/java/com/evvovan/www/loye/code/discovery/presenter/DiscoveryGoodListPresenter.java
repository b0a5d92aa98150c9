/*
 * Does the same job for goods: loadGoodListData sends keywords, page and coordinates to a
 * DiscoveryModel, with this object as the OnLoadGoodListListener. The model then calls onSuccess
 * or onFailure, which hides the view's progress before adding the goods or showing the failure
 * message.
 */
package com.evvovan.www.loye.code.discovery.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.discovery.model.DiscoveryModel;
import com.evvovan.www.loye.code.discovery.model.DiscoveryModelImpl;
import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.code.market.model.OnLoadGoodListListener;
import com.evvovan.www.loye.code.market.view.GoodListView;
import com.evvovan.www.loye.utils.JsonModel;

public class DiscoveryGoodListPresenter implements OnLoadGoodListListener {

    private GoodListView mGoodListView;
    private DiscoveryModel mDiscoveryModel;

    public DiscoveryGoodListPresenter(GoodListView listView) {
        this.mGoodListView = listView;
        this.mDiscoveryModel = new DiscoveryModelImpl();
    }

    /**
     * 加载商品列表
     * @param context
     * @param page
     */
    public void loadGoodListData(Context context,String keywords,double lng ,double lat,int page) {
        // Progress is shown only for page 1, so requests for later pages do not bring up the
        // indicator.
        if (page == 1) {
            mGoodListView.showProgress();
        }
        String latestGoodListUrl = "http://app-server.example/" + "/index.php/Mobile/Index/find_near_goods";
       // The model takes page before lng and lat, which differs from this method's own parameter
       // order.
       mDiscoveryModel.loadGoodListData(latestGoodListUrl, keywords,page,lng,lat,context, this);
    }

    @Override
    public void onSuccess(JsonModel<GoodBean> data) {
        mGoodListView.hideProgress();
        mGoodListView.addGoodListData(data);
    }

    @Override
    public void onFailure(String message, Exception e) {
        mGoodListView.hideProgress();
        mGoodListView.showLoadFail(message);
    }
}
