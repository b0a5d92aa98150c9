/*
 * Callback contract through which a presenter hands one advertisement's detail to a screen, on top
 * of whatever CommonView declares.
 */
package com.evvovan.www.loye.code.notice.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.notice.bean.AdvertiseBean;

public interface AdvertiseDetailView extends CommonView{

    void addAdvertiseDetailData(AdvertiseBean data);

}
