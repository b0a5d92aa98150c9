/*
 * Callback contract through which a presenter hands a page of advertisements, wrapped in
 * JsonModel, to a list screen such as AdvertiseListActivity.
 */
package com.evvovan.www.loye.code.notice.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.notice.bean.AdvertiseBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface AdvertiseListView extends CommonView {

    void addAdvertiseListData(JsonModel<AdvertiseBean> data);
}
