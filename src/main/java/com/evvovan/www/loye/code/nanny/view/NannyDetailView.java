/*
 * View contract for the detail screen, adding to CommonView the callback that receives a loaded
 * GoodDetailBean.
 */
package com.evvovan.www.loye.code.nanny.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.market.bean.GoodDetailBean;

public interface NannyDetailView extends CommonView {
    void addNannyDetailData(GoodDetailBean model);
}
