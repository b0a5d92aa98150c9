/*
 * Screen contract for one store's details: besides the shared progress and failure calls, it
 * receives the loaded StoreInfoBean.
 */
package com.evvovan.www.loye.code.market.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.market.bean.StoreInfoBean;

public interface BusinessDetailView extends CommonView {

    void addBusinessDetailData(StoreInfoBean bean);

}
