/*
 * Declares asynchronous loads for a paged goods list by keyword and for one good's details, each
 * with its own listener.
 */
package com.evvovan.www.loye.code.market.model;

import android.content.Context;

public interface GoodModel {
    void loadGoodListData(String url, String shopKey, int page, Context mContext, OnLoadGoodListListener loadListener);

    void loadGoodDetailData(String url, String id, Context mContext, OnLoadGoodDetailListener loadListener);
}
