/*
 * View contract for the nanny list, adding to CommonView a callback for a JsonModel page of
 * results and a way to open a goods detail.
 */
package com.evvovan.www.loye.code.nanny.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.nanny.bean.NannyListBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface NannyListView extends CommonView {
    void intentToDetail(int goodsId, String isMiShu);

    void addNoticeListData(JsonModel<NannyListBean> model);
}
