/*
 * Declares the two asynchronous advertisement loads: a paged list and a single item by id. Each
 * load reports back through its own listener type.
 */
package com.evvovan.www.loye.code.notice.model;

import android.content.Context;

/**
 * 广告通知接口，定义加载广告列表，广告详情的数据接口规范方法
 */

public interface AdvertiseModel {
    void loadAdvertiseListData(String url, int type,int pageIndex, Context context, OnLoadAdvertiseListListener listener);
    void loadAdvertiseDetailData(String url, int id, Context context, OnLoadAdvertiseDetailListener listener);
}
