/*
 * Presenter for a paged order list filtered by a type string. loadOrderListData sends the type and
 * page through NannyModelImpl, with itself as listener. The callbacks hide progress and deliver
 * either the JsonModel of OrderBean or the failure message to NannyOrderListView.
 */
package com.evvovan.www.loye.code.nanny.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.nanny.bean.OrderBean;
import com.evvovan.www.loye.code.nanny.model.NannyModel;
import com.evvovan.www.loye.code.nanny.model.NannyModelImpl;
import com.evvovan.www.loye.code.nanny.model.OnLoadNannyOrderListListener;
import com.evvovan.www.loye.code.nanny.view.NannyOrderListView;
import com.evvovan.www.loye.utils.JsonModel;

public class NannyOrderListPresenter implements OnLoadNannyOrderListListener {
    private NannyOrderListView mOrderListView;
    private NannyModel mNannyModel;

    public NannyOrderListPresenter(NannyOrderListView view) {
        mOrderListView = view;
        mNannyModel = new NannyModelImpl();
    }

    public void loadOrderListData(Context context, String type, int pageIndex) {
        // Progress appears only for the first page, so loading more pages leaves the current list
        // visible; hideProgress still runs on every result.
        if (pageIndex == 1) {
            mOrderListView.showProgress();
        }
        mNannyModel.loadOrderListData("http://api.example//index.php/Mobile/Order/order_list", type, pageIndex, context, this);
    }

    @Override
    public void onSuccess(JsonModel<OrderBean> model) {
        mOrderListView.hideProgress();
        mOrderListView.addOrderListData(model);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        mOrderListView.hideProgress();
        mOrderListView.showLoadFail(msg);
    }
}
