/*
 * Presenter that ties NannyDetailView to NannyModelImpl for a single goods detail.
 * loadNannyDetailData shows the view's progress indicator and hands the goods id to the model,
 * passing itself as listener. The model later calls onSuccess or onFailure, and each of these
 * hides the progress before passing on the bean or the message.
 */
package com.evvovan.www.loye.code.nanny.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.market.bean.GoodDetailBean;
import com.evvovan.www.loye.code.nanny.model.NannyModel;
import com.evvovan.www.loye.code.nanny.model.NannyModelImpl;
import com.evvovan.www.loye.code.nanny.model.OnLoadNannyDetailListener;
import com.evvovan.www.loye.code.nanny.view.NannyDetailView;

public class NannyDetailPresenter implements OnLoadNannyDetailListener {
    private NannyDetailView mNannyDetailView;
    private NannyModel mNannyModel;

    public NannyDetailPresenter(NannyDetailView view) {
        mNannyDetailView = view;
        mNannyModel = new NannyModelImpl();
    }

    public void loadNannyDetailData(Context context, int goodsId) {
        mNannyDetailView.showProgress();
        mNannyModel.loadNannyDetailData("http://api.example//index.php/Mobile/Goods/goodsInfo", goodsId, context, this);
    }

    @Override
    public void onSuccess(GoodDetailBean model) {
        mNannyDetailView.hideProgress();
        mNannyDetailView.addNannyDetailData(model);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        // Only the message text reaches the view; the exception is dropped here.
        mNannyDetailView.hideProgress();
        mNannyDetailView.showLoadFail(msg);
    }
}
