/*
 * Presenter for a paged nanny list. loadNannyListData forwards the category id, page, city and
 * coordinates to NannyModelImpl, with itself as listener. The model's onSuccess or onFailure
 * callback then hides progress and hands NannyListView either the JsonModel page or the failure
 * message.
 */
package com.evvovan.www.loye.code.nanny.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.nanny.bean.NannyListBean;
import com.evvovan.www.loye.code.nanny.model.NannyModel;
import com.evvovan.www.loye.code.nanny.model.NannyModelImpl;
import com.evvovan.www.loye.code.nanny.model.OnLoadNannyListListener;
import com.evvovan.www.loye.code.nanny.view.NannyListView;
import com.evvovan.www.loye.utils.JsonModel;

public class NannyListPresenter implements OnLoadNannyListListener {
    private NannyListView mNannyListView;
    private NannyModel mNannyModel;

    public NannyListPresenter(NannyListView view) {
        mNannyListView = view;
        mNannyModel = new NannyModelImpl();
    }

    public void loadNannyListData(Context context, int class_id, int pageIndex, String city, double lng, double lat) {
        // Only page 1 shows the progress indicator, so loading pages 2, 3 and so on keeps the list
        // on screen, while both callbacks still call hideProgress on every result.
        if (pageIndex == 1) {
            mNannyListView.showProgress();
        }
        mNannyModel.loadNannyListData("http://api.example//index.php/Mobile/Index/recommend_goods_location", class_id, pageIndex, city, lng, lat, context, this);
    }

    @Override
    public void onSuccess(JsonModel<NannyListBean> model) {
        mNannyListView.hideProgress();
        mNannyListView.addNoticeListData(model);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        mNannyListView.hideProgress();
        mNannyListView.showLoadFail(msg);
    }
}
