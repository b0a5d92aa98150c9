/*
 * Drives a paged advertisement list. The view asks for a type and page, and the model posts them
 * and calls back into this presenter. Each reply, whether success or failure, hides progress and
 * then hands the view either the whole JsonModel or an error string. Successive page loads share
 * one model instance created in the constructor.
 */
package com.evvovan.www.loye.code.notice.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.notice.bean.AdvertiseBean;
import com.evvovan.www.loye.code.notice.model.AdvertiseModel;
import com.evvovan.www.loye.code.notice.model.AdvertiseModelImpl;
import com.evvovan.www.loye.code.notice.model.OnLoadAdvertiseListListener;
import com.evvovan.www.loye.code.notice.view.AdvertiseListView;
import com.evvovan.www.loye.utils.JsonModel;

/**
 * 广告列表处理者
 */

public class AdvertiseListPresenter implements OnLoadAdvertiseListListener {
    private AdvertiseListView mAdvertiseListView;
    private AdvertiseModel mAdvertiseModel;

    public AdvertiseListPresenter(AdvertiseListView advertiseListView) {
        this.mAdvertiseListView = advertiseListView;
        this.mAdvertiseModel = new AdvertiseModelImpl();
    }

    public void loadAdvertiseListData(Context context, int type, int pageIndex) {
        // Progress is shown only for the first page. For example, a load of page 2 fetches without
        // an indicator, yet hideProgress still runs on every reply regardless of page.
        if (pageIndex == 1) {
            mAdvertiseListView.showProgress();
        }
        mAdvertiseModel.loadAdvertiseListData(
                "http://api.example//index.php/Mobile/User/ajax_message_notice", type, pageIndex, context, this);
    }

    @Override
    public void onSuccess(JsonModel<AdvertiseBean> jsonModel) {
        mAdvertiseListView.hideProgress();
        // The whole JsonModel is passed on, leaving result extraction to the view.
        mAdvertiseListView.addAdvertiseListData(jsonModel);
    }

    @Override
    public void onFailure(String errorStr, Exception e) {
        mAdvertiseListView.hideProgress();
        // Failure keeps whatever the view already shows and only adds the error message.
        mAdvertiseListView.showLoadFail(errorStr);
    }
}
