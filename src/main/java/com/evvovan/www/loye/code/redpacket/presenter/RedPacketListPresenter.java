/*
 * Connects the red packet list screen to its model: it asks RedPacketModelImpl for one page of
 * coupons of a given type and passes the result to the view. The presenter registers itself as the
 * model's listener, so every result returns through onSuccess or onFailure. Each of these hides
 * the progress indicator before it hands over the data or the error text.
 */
package com.evvovan.www.loye.code.redpacket.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.redpacket.bean.RedPacketBean;
import com.evvovan.www.loye.code.redpacket.model.OnLoadRedPacketListListener;
import com.evvovan.www.loye.code.redpacket.model.RedPacketModel;
import com.evvovan.www.loye.code.redpacket.model.RedPacketModelImpl;
import com.evvovan.www.loye.code.redpacket.view.RedPacketListView;
import com.evvovan.www.loye.utils.JsonModel;

public class RedPacketListPresenter implements OnLoadRedPacketListListener {

    private RedPacketListView mRedPacketListView;
    private RedPacketModel mRedPacketModel;

    public RedPacketListPresenter(RedPacketListView redPacketListView) {
        this.mRedPacketListView = redPacketListView;
        mRedPacketModel = new RedPacketModelImpl();
    }

    public void loadRedPacketListData(Context context, int type, int pageIndex) {
        // Only page 1 turns on the progress indicator, so loading later pages leaves it hidden.
        if (pageIndex == 1) {
            mRedPacketListView.showProgress();
        }
        mRedPacketModel.loadRedPacketListData("http://app.example//index.php/Mobile/Activity/coupon_list", type,
                pageIndex, context, this);
    }

    @Override
    public void onSuccess(JsonModel<RedPacketBean> jsonModel) {
        mRedPacketListView.hideProgress();
        mRedPacketListView.addRedPacketListData(jsonModel);
    }

    @Override
    public void onFailure(String errorStr, Exception e) {
        mRedPacketListView.hideProgress();
        mRedPacketListView.showLoadFail(errorStr);
    }
}
