/*
 * Callback contract for a paged notice list: NoticeActivity receives each JsonModel page through
 * it, toggles its progress indicator and shows load-failure text.
 */
package com.evvovan.www.loye.code.notice.view;

import com.evvovan.www.loye.code.notice.bean.NoticeBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface NoticeListView {

    void addNoticeListData(JsonModel<NoticeBean> data);

    void showProgress();

    void hideProgress();

    void showLoadFail(String errorStr);

}
