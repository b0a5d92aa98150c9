/*
 * Declares three asynchronous loads for store data: a paged keyword list, a paged store home view
 * with scene and optional category, and one store's details, each reporting through its own
 * listener.
 */
package com.evvovan.www.loye.code.market.model;

import android.content.Context;

public interface BusinessModel {
    void loadBusinessListData(String url, String shopKey, int page, Context mContext, OnLoadBusinessListListener loadListener);

    void loadBusinessHomeData(String url, String shopId, String scene, String classifyId, int page, Context mContext, OnLoadBusinessHomeDataListener loadListener);

    void loadBusinessDetailData(String url, int id, Context mContext, OnLoadBusinessDetailListener loadListener);
}
