/*
 * Store list screen contract: it supplies the search keyword and receives each loaded page wrapped
 * in JsonModel.
 */
package com.evvovan.www.loye.code.market.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.market.bean.BusinessBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface BusinessListView extends CommonView{

    String getKeyword();

    void addBusinessListData(JsonModel<BusinessBean> data);

}
