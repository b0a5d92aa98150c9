/*
 * Search screen contract: exposes the typed keyword and accepts each page of goods results.
 */
package com.evvovan.www.loye.code.home.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface HomeSearchView extends CommonView {
    
    String getKeyword();

    void addHomeSearchData(JsonModel<GoodBean> jsonResultEntity);
}
