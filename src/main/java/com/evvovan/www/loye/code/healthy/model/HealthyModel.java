package com.evvovan.www.loye.code.healthy.model;

import android.content.Context;

/**
 * Description：健康业务逻辑
 */
public interface HealthyModel {

    /**
     * 请求医疗列表
     */
    void loadMedicalListData(String url, String order, String keyword, int pageIndex, String city, double longitude, double
            latitude, Context context, OnLoadHealthyListListener onLoadHealthyListListener);

    /**
     * 请求医疗详情
     */
    void loadMedicalDetailData(String url, int id, Context context, OnLoadHealthyDetailListener onLoadHealthyDetailListener);

    /**
     * 请求资讯列表
     */
    void loadInformationListData(String url, int classifyId, int pageIndex, Context context, OnLoadInformationListListener onLoadInformationListListener);

    /**
     * 请求订单列表
     */
    void loadOrderListData(String url, String type, int pageIndex, Context context, OnLoadHealthyOrderListListener onLoadHealthyOrderListListener);
}
