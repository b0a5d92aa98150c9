/*
 * Loads pages of orders of a given type and hands each JsonModel of OrderBean to the order list
 * view. Like the other presenters, it shows progress only for page 1 and hides it on every success
 * or failure. It creates its own EducationModelImpl, so no model state is shared with the other
 * presenters.
 */
package com.evvovan.www.loye.code.education.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.education.model.EducationModel;
import com.evvovan.www.loye.code.education.model.EducationModelImpl;
import com.evvovan.www.loye.code.education.model.OnLoadEducationOrderListListener;
import com.evvovan.www.loye.code.education.view.EducationOrderListView;
import com.evvovan.www.loye.code.nanny.bean.OrderBean;
import com.evvovan.www.loye.utils.JsonModel;

public class EducationOrderListPresenter implements OnLoadEducationOrderListListener {

    private EducationModel mEducationModel;
    private EducationOrderListView mEducationOrderListView;

    public EducationOrderListPresenter(EducationOrderListView educationOrderListView) {
        mEducationOrderListView = educationOrderListView;
        mEducationModel = new EducationModelImpl();
    }

    /**
     * pageIndex 1 shows the indicator. type and pageIndex are forwarded unchanged, so paging is
     * counted by the caller.
     */
    public void loadOrderListData(Context context, String type, int pageIndex) {
        if (pageIndex == 1)
            mEducationOrderListView.showProgress();
        mEducationModel.loadOrderListData("http://shop.example//index.php/Mobile/Order/order_list", type, pageIndex, context, this);
    }


    @Override
    public void onSuccess(JsonModel<OrderBean> jsonModel) {
        mEducationOrderListView.hideProgress();
        mEducationOrderListView.addOrderListData(jsonModel);
    }

    // 重写该方法显示错误信息
    @Override
    public void onFailure(String errorStr, Exception e) {
        // Only errorStr is shown; the exception is discarded.
        mEducationOrderListView.hideProgress();
        mEducationOrderListView.showLoadFail(errorStr);
    }
}
