/*
 * Goods list screen contract: it supplies the search keyword and receives each loaded page wrapped
 * in JsonModel.
 */
package com.evvovan.www.loye.code.market.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface GoodListView extends CommonView{

    String getKeyword();

    void addGoodListData(JsonModel<GoodBean> jsonModel);

}
