/*
 * Links a detail screen to HealthyModelImpl. loadMedicalDetailData shows the spinner, requests the
 * item by id and passes this presenter as the listener. The callbacks hide the spinner and hand
 * the view either the unwrapped item or the error text.
 */
package com.evvovan.www.loye.code.healthy.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.healthy.bean.MedicalDetailBean;
import com.evvovan.www.loye.code.healthy.model.HealthyModel;
import com.evvovan.www.loye.code.healthy.model.HealthyModelImpl;
import com.evvovan.www.loye.code.healthy.model.OnLoadHealthyDetailListener;
import com.evvovan.www.loye.code.healthy.view.MedicalDetailView;

/**
 * Description：医疗详情业务逻辑关联类
 */
public class MedicalDetailPresenter implements OnLoadHealthyDetailListener {
    private HealthyModel mHealthyModel;

    private MedicalDetailView mMedicalDetailView;

    public MedicalDetailPresenter(MedicalDetailView medicalDetailView) {
        this.mMedicalDetailView = medicalDetailView;
        this.mHealthyModel = new HealthyModelImpl();
    }

    /**
     * 请求医疗详情数据
     */
    public void loadMedicalDetailData(Context context, int id) {

        // Unlike the list presenters, the spinner is shown on every call, because there is no page
        // number to check.
        mMedicalDetailView.showProgress();
        String url = "http://shop.example//index.php/Mobile/Goods/goodsInfo";
        mHealthyModel.loadMedicalDetailData(url, id, context, this);
    }

    @Override
    public void onSuccess(MedicalDetailBean medicalDetailBean) {

        mMedicalDetailView.hideProgress();

        // The view receives only the result object, with no success flag or server message.
        mMedicalDetailView.addMedicalDetailData(medicalDetailBean);
    }

    @Override
    public void onFailure(String errorStr,Exception e) {
        mMedicalDetailView.hideProgress();

        mMedicalDetailView.showLoadFail(errorStr);
    }
}
