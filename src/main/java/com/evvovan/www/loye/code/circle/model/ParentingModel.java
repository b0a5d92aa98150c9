/*
 * Loads one page of articles for a category, reporting through the given listener.
 */
package com.evvovan.www.loye.code.circle.model;

import android.content.Context;

public interface ParentingModel {

    void loadParentingListData(String url, int classifyId, int pageIndex, Context context, OnLoadParentingListListener onLoadParentingListListener);

}
