/*
 * Declares the four asynchronous requests of the menu feature; each takes an endpoint URL and a
 * Context and reports through a listener instead of returning a value.
 */
package com.evvovan.www.loye.code.menu.model;

import android.content.Context;

public interface MenuModel {
    void loadMenuListData(String url, int classifyId, int currentPageIndex, Context context, final OnLoadMenuListListener listener);

    void loadMenuDetailData(String url, int menuId, Context context, OnLoadMenuDetailListener listener);

    void loadMenuCollectData(String url, int classifyId, int currentPageIndex, Context context, OnLoadMenuListListener listener);

    void collectArticle(String url, int classifyId, int menuId, Context context,OnCollectMenuListener listener);
}
