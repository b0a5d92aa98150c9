/*
 * Pages through recommended goods for a keyword and feeds each page to a list view.
 * loadGoodListData passes the keyword and page index to the goods model, with this presenter as
 * its listener. The model's callback hides progress, then delivers the JsonModel page or the
 * failure message.
 */
package com.evvovan.www.loye.code.market.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.code.market.model.GoodModel;
import com.evvovan.www.loye.code.market.model.GoodModelImpl;
import com.evvovan.www.loye.code.market.model.OnLoadGoodListListener;
import com.evvovan.www.loye.code.market.view.GoodListView;
import com.evvovan.www.loye.utils.JsonModel;

public class GoodListPresenter implements OnLoadGoodListListener {

    private GoodListView mGoodListView;
    private GoodModel mGoodModel;

    public GoodListPresenter(GoodListView goodListView){
        mGoodListView=goodListView;
        mGoodModel=new GoodModelImpl();
    }

    public void loadGoodListData(Context context,String keyword,int pageIndex){
        // Only page 1 shows progress, so page 2 and later load without an indicator. hideProgress
        // is still called for those pages.
        if(pageIndex==1){
            mGoodListView.showProgress();
        }
        mGoodModel.loadGoodListData("http://shop.example//index.php/Mobile/Index/recommend_goods",keyword,pageIndex,context,this);
    }

    @Override
    public void onSuccess(JsonModel<GoodBean> jsonModel) {
        mGoodListView.hideProgress();
        mGoodListView.addGoodListData(jsonModel);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        mGoodListView.hideProgress();
        mGoodListView.showLoadFail(msg);
    }

}
