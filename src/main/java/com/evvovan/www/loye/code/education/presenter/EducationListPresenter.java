/*
 * Loads pages of the education list, filtered by order, keyword and place, and hands each
 * JsonModel page to the view. Only page 1 shows a progress indicator, but every result hides it.
 * When no city is given, the place comes from the app-wide MyApplication.mLocation, which
 * EducationActivity updates whenever a city is picked.
 */
package com.evvovan.www.loye.code.education.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.code.discovery.bean.MyLocation;

import com.evvovan.www.loye.code.education.bean.EducationListBean;
import com.evvovan.www.loye.code.education.model.EducationModel;
import com.evvovan.www.loye.code.education.model.EducationModelImpl;
import com.evvovan.www.loye.code.education.model.OnLoadEducationListListener;
import com.evvovan.www.loye.code.education.view.EducationListView;
import com.evvovan.www.loye.utils.JsonModel;

public class EducationListPresenter implements OnLoadEducationListListener {

    private EducationModel mEducationModel;
    private EducationListView mEducationListView;

    public EducationListPresenter(EducationListView educationListView) {
        mEducationListView = educationListView;
        mEducationModel = new EducationModelImpl();
    }

    /**
     * pageIndex 1 counts as a fresh load. For example, pageIndex 2 skips showProgress, so loading
     * more rows leaves the list visible.
     */
    public void loadEducationListData(Context context, String order, String keyword, int pageIndex, String city, double longitude, double latitude) {
        if (pageIndex == 1)
            mEducationListView.showProgress();
        // Callers pass no place: the last fix (or the picked city) of MyApplication.mLocation is sent.
        MyLocation location = MyApplication.mLocation;
        // The fallback runs only for a null or empty city with a stored location, and then the
        // passed coordinates are replaced too. For example, city "" with 0.0/0.0 becomes the
        // stored city and its longitude and latitude. When mLocation is null, the empty city and
        // the given coordinates are sent unchanged.
        if (TextUtils.isEmpty(city) && location != null) {
            city = location.getLocationCity();
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        mEducationModel.loadEducationListData("http://shop.example//index.php/Mobile/Index/recommend_goods_location", order, keyword, pageIndex, city, longitude, latitude, context, this);
    }


    @Override
    public void onSuccess(JsonModel<EducationListBean> jsonModel) {
        mEducationListView.hideProgress();
        mEducationListView.addEducationListData(jsonModel);
    }

    // 重写该方法显示错误信息
    @Override
    public void onFailure(String errorStr, Exception e) {
        // The exception is dropped; the view gets only the error text.
        mEducationListView.hideProgress();
        mEducationListView.showLoadFail(errorStr);
    }
}
