/*
 * Declares the two asynchronous notice loads: a paged list filtered by type and a single notice by
 * id.
 */
package com.evvovan.www.loye.code.notice.model;

import android.content.Context;

/**
 * 信息通知接口，定义加载信息列表，信息详情的数据接口规范方法
 */

public interface NoticeModel {
    void loadNoticeListData(String url, int type, int pageIndex, Context context, OnLoadNoticeListListener listener);
    void loadNoticeDetailData(String url, int id, Context context, OnLoadNoticeDetailListener listener);
}
