/*
 * Links an order list screen to HealthyModelImpl. loadOrderListData starts the request and passes
 * this presenter as the listener, and the two callbacks forward the outcome to the view. The
 * spinner is shown only for page 1, but both callbacks always hide it, so later pages load without
 * one and the view is never left loading.
 */
package com.evvovan.www.loye.code.healthy.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.healthy.model.HealthyModel;
import com.evvovan.www.loye.code.healthy.model.HealthyModelImpl;
import com.evvovan.www.loye.code.healthy.model.OnLoadHealthyOrderListListener;
import com.evvovan.www.loye.code.healthy.view.HealthyOrderListView;
import com.evvovan.www.loye.code.nanny.bean.OrderBean;
import com.evvovan.www.loye.utils.JsonModel;

/**
 * Description：订单列表业务逻辑关联类
 */
public class HealthyOrderListPresenter implements OnLoadHealthyOrderListListener {
    private HealthyModel mHealthyModel;

    private HealthyOrderListView mHealthyOrderListView;

    public HealthyOrderListPresenter(HealthyOrderListView healthyOrderListView) {
        this.mHealthyOrderListView = healthyOrderListView;
        this.mHealthyModel = new HealthyModelImpl();
    }

    /**
     * 请求订单列表数据
     */
    public void loadOrderListData(Context context, String type, int pageIndex) {
        // Only the first page shows the spinner; for pageIndex 2 or higher the view gets no
        // showProgress, only the hideProgress that follows.
        if (pageIndex == 1) {
            mHealthyOrderListView.showProgress();
        }
        String url = "http://shop.example//index.php/Mobile/Order/order_list";
        // The type is passed through unchanged; the model drops it from the form when it is empty.
        mHealthyModel.loadOrderListData(url, type, pageIndex, context, this);
    }

    @Override
    public void onSuccess(JsonModel<OrderBean> orderJsonModel) {

        mHealthyOrderListView.hideProgress();

        mHealthyOrderListView.addOrderListData(orderJsonModel);
    }

    @Override
    public void onFailure(String errorStr, Exception e) {
        // Hiding comes before the message, so a failed page still clears any spinner started for
        // page 1.
        mHealthyOrderListView.hideProgress();

        mHealthyOrderListView.showLoadFail(errorStr);
    }
}
