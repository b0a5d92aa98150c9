/*
 * Callback contract for a notice detail screen, covering the loaded NoticeBean, a progress
 * indicator and a load-failure message.
 */
package com.evvovan.www.loye.code.notice.view;

import com.evvovan.www.loye.code.notice.bean.NoticeBean;

public interface NoticeDetailView {

    void addNoticeDetailData(NoticeBean data);

    void showProgress();

    void hideProgress();

    void showLoadFail(String errorStr);
}
