/*
 * Defines the network loads for discovery screens: a geo-filtered goods list, one good's detail,
 * and a paged article list. Each result or failure goes back through the listener passed in.
 */
package com.evvovan.www.loye.code.discovery.model;

import android.content.Context;

import com.evvovan.www.loye.code.market.model.OnLoadGoodDetailListener;
import com.evvovan.www.loye.code.market.model.OnLoadGoodListListener;

public interface DiscoveryModel {
    /**
     * longitude and latitude filter results by position; pageIndex is the page to fetch.
     */
    void loadGoodListData(String url, String keyWord, int pageIndex, double longitude, double latitude, Context context, OnLoadGoodListListener loadListener);
    void loadGoodDetailData(String url, String id, Context context, OnLoadGoodDetailListener listener);
    /**
     * classifyId picks the article category. pageIndex is the page to fetch.
     */
    void loadArticleListData(String url, int classifyId, int pageIndex, Context context, OnLoadArticleListPresenter listener);
}
