/*
 * Links a medical list screen to HealthyModelImpl, adding the stored location when the caller
 * gives no city. loadMedicalListData shows the spinner for page 1, fills in the place and starts
 * the request with this presenter as the listener. The callbacks hide the spinner and pass the
 * parsed reply or the error text to the view.
 */
package com.evvovan.www.loye.code.healthy.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.code.discovery.bean.MyLocation;

import com.evvovan.www.loye.code.healthy.bean.HealthyListBean;
import com.evvovan.www.loye.code.healthy.model.HealthyModel;
import com.evvovan.www.loye.code.healthy.model.HealthyModelImpl;
import com.evvovan.www.loye.code.healthy.model.OnLoadHealthyListListener;
import com.evvovan.www.loye.code.healthy.view.MedicalListView;
import com.evvovan.www.loye.utils.JsonModel;

/**
 * Description：医疗列表业务逻辑关联类
 */
public class MedicalListPresenter implements OnLoadHealthyListListener {
    private HealthyModel mHealthyModel;

    private MedicalListView mMedicalListView;

    public MedicalListPresenter(MedicalListView medicalListView) {
        this.mMedicalListView = medicalListView;
        this.mHealthyModel = new HealthyModelImpl();
    }

    /**
     * 请求医疗列表数据
     */
    public void loadMedicalListData(Context context, String order, String keyword, int pageIndex, String city, double longitude, double latitude) {
        // Only page 1 shows the spinner, while both callbacks always hide it.
        if (pageIndex == 1) {
            mMedicalListView.showProgress();
        }
        // Callers pass no place: the last fix (or the picked city) of MyApplication.mLocation is sent.
        MyLocation location = MyApplication.mLocation;
        // The stored location replaces the city and both coordinates only when the city is empty.
        // A non-empty city keeps the caller's coordinates. A null location leaves the city empty,
        // and the model then sends no position, longitude or latitude.
        if (TextUtils.isEmpty(city) && location != null) {
            city = location.getLocationCity();
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        String url = "http://shop.example//index.php/Mobile/Index/recommend_goods_location";
        mHealthyModel.loadMedicalListData(url, order, keyword, pageIndex, city, longitude, latitude, context, this);
    }

    @Override
    public void onSuccess(JsonModel<HealthyListBean> healthyJsonModel) {

        mMedicalListView.hideProgress();

        // The whole JsonModel is passed on, so the view gets the goods list inside it.
        mMedicalListView.addMedicalListData(healthyJsonModel);
    }

    @Override
    public void onFailure(String errorStr, Exception e) {
        mMedicalListView.hideProgress();

        mMedicalListView.showLoadFail(errorStr);
    }
}
