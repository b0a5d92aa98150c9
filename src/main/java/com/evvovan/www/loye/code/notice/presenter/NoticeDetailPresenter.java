/*
 * Connects a NoticeDetailView to NoticeModelImpl for a single notice. The load passes this
 * presenter as the listener, and each reply hides progress before handing the view either the
 * NoticeBean or the error string.
 */
package com.evvovan.www.loye.code.notice.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.notice.bean.NoticeBean;
import com.evvovan.www.loye.code.notice.model.NoticeModel;
import com.evvovan.www.loye.code.notice.model.NoticeModelImpl;
import com.evvovan.www.loye.code.notice.model.OnLoadNoticeDetailListener;
import com.evvovan.www.loye.code.notice.view.NoticeDetailView;

/**
 * 通知详情处理者
 */

public class NoticeDetailPresenter implements OnLoadNoticeDetailListener {

    private NoticeDetailView mNoticeDetailView;
    private NoticeModel mNoticeModel;

    public NoticeDetailPresenter(NoticeDetailView noticeDetailView) {
        this.mNoticeDetailView = noticeDetailView;
        // Each presenter builds and keeps its own NoticeModelImpl for the lifetime of the view
        // binding.
        this.mNoticeModel = new NoticeModelImpl();
    }

    public void loadNoticeDetailData(Context context, int id) {
        // No showProgress call is made here, so any indicator has to be raised by the caller; both
        // callbacks still hide it when the reply arrives.
        mNoticeModel.loadNoticeDetailData("http://api.example//index.php/Mobile/Index/index", id, context, this);
    }

    @Override
    public void onSuccess(NoticeBean item) {
        // Hiding comes before adding data on both paths, so the view updates only after the
        // indicator is cleared.
        mNoticeDetailView.hideProgress();
        mNoticeDetailView.addNoticeDetailData(item);
    }

    @Override
    public void onFailure(String errorStr, Exception e) {
        mNoticeDetailView.hideProgress();
        mNoticeDetailView.showLoadFail(errorStr);
    }
}
