/*
 * Declares three loads, a filtered paged listing, one item's detail and a paged order list; each
 * reports through its own listener rather than a return value.
 */
package com.evvovan.www.loye.code.education.model;

import android.content.Context;

public interface EducationModel {
    void loadEducationListData(String url, String order, String keyword, int pageIndex, String bufferCity, double longitude, double latitude, Context context, OnLoadEducationListListener listener);

    void loadEducationDetailData(String url, int goodId, Context context, OnLoadEducationDetailListener listener);

    void loadOrderListData(String url, String type, int pageIndex, Context context, OnLoadEducationOrderListListener listener);
}
