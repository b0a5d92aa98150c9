/*
 * Store home screen contract: it supplies the store, scene and classify filters and receives each
 * loaded page wrapped in JsonModel.
 */
package com.evvovan.www.loye.code.market.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.market.bean.BusinessHomeBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface BusinessHomeView extends CommonView{

    String getStoreId();

    String getSceneId();

    String getClassifyId();

    void addBusinessHomeData(JsonModel<BusinessHomeBean> data);

}
