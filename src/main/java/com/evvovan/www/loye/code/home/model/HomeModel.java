/*
 * Declares three loads that take an endpoint, paging or search input and a Context, and report the
 * outcome through a listener instead of a return value.
 */
package com.evvovan.www.loye.code.home.model;

import android.content.Context;

import com.evvovan.www.loye.code.home.bean.HomeBean;

public interface HomeModel {
    void loadHomeData(String api, int page, Context context, OnLoadHomeDataListener<HomeBean> listener);

    void loadClearanceData(String api, Context context, OnLoadHomeDataListener<HomeBean> listener);

    void loadSearchData(String api,  int module,String keyword, int page, Context context, OnLoadSearchDataListener listener);
}
