/*
 * Links an information list screen to HealthyModelImpl by the category id and page.
 * loadInformationListData starts the request and passes this presenter as the listener, and the
 * callbacks forward the parsed reply or the error text to the view. The spinner appears only for
 * page 1, while both callbacks hide it.
 */
package com.evvovan.www.loye.code.healthy.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.healthy.bean.ArticleDetailBean;
import com.evvovan.www.loye.code.healthy.model.HealthyModel;
import com.evvovan.www.loye.code.healthy.model.HealthyModelImpl;
import com.evvovan.www.loye.code.healthy.model.OnLoadInformationListListener;
import com.evvovan.www.loye.code.healthy.view.InformationListView;
import com.evvovan.www.loye.utils.JsonModel;

/**
 * Description：资讯列表业务逻辑关联类
 */
public class InformationPresenter implements OnLoadInformationListListener {
    private HealthyModel mHealthyModel;

    private InformationListView mInformationListView;

    public InformationPresenter(InformationListView informationListView) {
        this.mInformationListView = informationListView;
        this.mHealthyModel = new HealthyModelImpl();
    }

    /**
     * 请求资讯列表数据
     */
    public void loadInformationListData(Context context, int classifyId, int pageIndex) {
        // The spinner is shown only for pageIndex 1, so loading page 3 leaves the list as it is
        // until the data arrives.
        if (pageIndex == 1) {
            mInformationListView.showProgress();
        }
        String url = "http://shop.example//index.php/Mobile/Article/articleList";
        mHealthyModel.loadInformationListData(url, classifyId, pageIndex, context, this);
    }

    @Override
    public void onSuccess(JsonModel<ArticleDetailBean> healthyJsonModel) {

        mInformationListView.hideProgress();

        // The whole JsonModel is handed on, so the view reads the items and any paging data from
        // it.
        mInformationListView.addInformationListData(healthyJsonModel);
    }

    @Override
    public void onFailure(String errorStr, Exception e) {
        mInformationListView.hideProgress();

        // The model's message is shown; for a server-side failure this is the generic failure
        // string.
        mInformationListView.showLoadFail(errorStr);
    }
}
