/*
 * Drives a paged notice list for a NoticeListView. Each load posts the type and page through its
 * model, and replies return here because this presenter is its own listener. Both outcomes hide
 * progress first; success then hands over the full JsonModel, while failure passes only the
 * message.
 */
package com.evvovan.www.loye.code.notice.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.notice.bean.NoticeBean;
import com.evvovan.www.loye.code.notice.model.NoticeModel;
import com.evvovan.www.loye.code.notice.model.NoticeModelImpl;
import com.evvovan.www.loye.code.notice.model.OnLoadNoticeListListener;
import com.evvovan.www.loye.code.notice.view.NoticeListView;
import com.evvovan.www.loye.utils.JsonModel;

/**
 * 通知列表处理者
 */

public class NoticeListPresenter implements OnLoadNoticeListListener {

    private NoticeListView mNoticeListView;
    private NoticeModel mNoticeModel;

    public NoticeListPresenter(NoticeListView noticeListView) {
        this.mNoticeListView = noticeListView;
        this.mNoticeModel = new NoticeModelImpl();
    }

    public void loadNoticeListData(Context context, int type, int pageIndex) {
        // The progress indicator appears only for page 1. Later pages, such as page 4 when
        // scrolling, load silently, although each reply still triggers hideProgress.
        if (pageIndex == 1) {
            mNoticeListView.showProgress();
        }
        mNoticeModel.loadNoticeListData(
                "http://api.example//index.php/Mobile/User/ajax_message_notice",type, pageIndex, context, this);
    }

    @Override
    public void onSuccess(JsonModel<NoticeBean> jsonModel) {
        mNoticeListView.hideProgress();
        // The view receives the JsonModel wrapper, not an unpacked list, so it decides how to
        // append the page.
        mNoticeListView.addNoticeListData(jsonModel);
    }

    @Override
    public void onFailure(String errorStr, Exception e) {
        // The exception argument is dropped here; the view sees only the localized error string.
        mNoticeListView.hideProgress();
        mNoticeListView.showLoadFail(errorStr);
    }
}
