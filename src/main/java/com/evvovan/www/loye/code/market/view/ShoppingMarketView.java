/*
 * Market screen contract that takes home data wrapped in JsonModel and shows or hides progress,
 * without extending CommonView.
 */
package com.evvovan.www.loye.code.market.view;

import com.evvovan.www.loye.code.home.bean.HomeBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface ShoppingMarketView {

    void loadData(JsonModel<HomeBean> jsonModel);

    void showProgress();

    void hideProgress();

}
