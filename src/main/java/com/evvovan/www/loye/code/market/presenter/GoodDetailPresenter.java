/*
 * Loads a single good's details by its string id for a detail view. loadGoodDetailData shows
 * progress, then passes the goods-info endpoint, the id and the context to the goods model, with
 * this presenter as its listener. The callback hides progress, then gives the view the
 * GoodDetailBean or the failure message.
 */
package com.evvovan.www.loye.code.market.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.market.bean.GoodDetailBean;
import com.evvovan.www.loye.code.market.model.GoodModel;
import com.evvovan.www.loye.code.market.model.GoodModelImpl;
import com.evvovan.www.loye.code.market.model.OnLoadGoodDetailListener;
import com.evvovan.www.loye.code.market.view.GoodDetailView;

public class GoodDetailPresenter implements OnLoadGoodDetailListener{

    private GoodDetailView mGoodDetailView;
    private GoodModel mGoodModel;

    public GoodDetailPresenter(GoodDetailView goodDetailView){
        mGoodDetailView=goodDetailView;
        mGoodModel=new GoodModelImpl();
    }

    public void loadGoodDetailData(Context context,String id){
        // Progress is shown on every call, since detail loading has no pages.
        mGoodDetailView.showProgress();
        mGoodModel.loadGoodDetailData("http://shop.example//index.php/Mobile/Goods/goodsInfo",id,context,this);
    }

    @Override
    public void onSuccess(GoodDetailBean goodDetailBean) {
        mGoodDetailView.hideProgress();
        mGoodDetailView.addGoodDetailData(goodDetailBean);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        mGoodDetailView.hideProgress();
        mGoodDetailView.showLoadFail(msg);
    }

}
