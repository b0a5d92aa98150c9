/*
 * Connects an AdvertiseDetailView to AdvertiseModelImpl for a single advertisement. Loading shows
 * progress first, then the model calls back into this presenter because it is its own listener.
 * Either outcome hides progress before the view receives the item or the error string.
 */
package com.evvovan.www.loye.code.notice.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.notice.bean.AdvertiseBean;
import com.evvovan.www.loye.code.notice.model.AdvertiseModel;
import com.evvovan.www.loye.code.notice.model.AdvertiseModelImpl;
import com.evvovan.www.loye.code.notice.model.OnLoadAdvertiseDetailListener;
import com.evvovan.www.loye.code.notice.view.AdvertiseDetailView;

/**
 * 广告详情处理者
 */

public class AdvertiseDetailPresenter implements OnLoadAdvertiseDetailListener {

    private AdvertiseDetailView mAdvertiseDetailView;
    private AdvertiseModel mAdvertiseModel;

    public AdvertiseDetailPresenter(AdvertiseDetailView advertiseDetailView) {
        this.mAdvertiseDetailView = advertiseDetailView;
        // The model is created here rather than passed in, so each presenter owns its own
        // AdvertiseModelImpl.
        this.mAdvertiseModel = new AdvertiseModelImpl();
    }

    public void loadAdvertiseDetailData(Context context, int id) {
        mAdvertiseDetailView.showProgress();
        // Passing this as the listener is what routes the reply back to onSuccess or onFailure
        // below.
        mAdvertiseModel.loadAdvertiseDetailData("http://api.example//index.php/Mobile/User/password", id, context, this);
    }

    @Override
    public void onSuccess(AdvertiseBean item) {
        // Progress is hidden first on both paths, so the indicator comes down whichever way the
        // request ends.
        mAdvertiseDetailView.hideProgress();
        mAdvertiseDetailView.addAdvertiseDetailData(item);
    }

    @Override
    public void onFailure(String errorStr, Exception e) {
        mAdvertiseDetailView.hideProgress();
        mAdvertiseDetailView.showLoadFail(errorStr);
    }
}
