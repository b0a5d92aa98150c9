/*
 * Loads the detail of one education item for a detail screen. loadEducationDetailData shows the
 * view's progress indicator, then passes the id to an EducationModelImpl with this presenter as
 * the callback. Both onSuccess and onFailure hide that indicator before handing the view either
 * the bean or the error text.
 */
package com.evvovan.www.loye.code.education.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.education.bean.EducationDetailBean;
import com.evvovan.www.loye.code.education.model.EducationModel;
import com.evvovan.www.loye.code.education.model.EducationModelImpl;
import com.evvovan.www.loye.code.education.model.OnLoadEducationDetailListener;
import com.evvovan.www.loye.code.education.view.EducationDetailView;

public class EducationDetailPresenter implements OnLoadEducationDetailListener {

    private EducationModel mEducationModel;
    private EducationDetailView mEducationDetailView;

    public EducationDetailPresenter(EducationDetailView educationDetailView) {
        mEducationDetailView = educationDetailView;
        mEducationModel = new EducationModelImpl();
    }

    /**
     * showProgress runs before the request so that either callback has an indicator to hide. The
     * id is sent as given, with no check.
     */
    public void loadEducationDetailData(Context context, int id) {
        mEducationDetailView.showProgress();
        mEducationModel.loadEducationDetailData("http://shop.example//index.php/Mobile/Goods/goodsInfo", id, context, this);
    }


    @Override
    public void onSuccess(EducationDetailBean educationBean) {
        mEducationDetailView.hideProgress();
        mEducationDetailView.addEducationDetailData(educationBean);
    }

    // 重写该方法显示错误信息
    @Override
    public void onFailure(String errorStr, Exception e) {
        // The exception is dropped here; only errorStr reaches the view.
        mEducationDetailView.hideProgress();
        mEducationDetailView.showLoadFail(errorStr);
    }
}
