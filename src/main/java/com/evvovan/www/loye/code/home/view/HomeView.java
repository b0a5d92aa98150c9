/*
 * Contract through which HomePresenter hands this screen a home-page result to display.
 */
package com.evvovan.www.loye.code.home.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.home.bean.HomeBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface HomeView extends CommonView {

    void addHomeData(JsonModel<HomeBean> model);

}
