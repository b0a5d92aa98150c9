/*
 * Goods detail screen contract that receives the loaded GoodDetailBean besides the shared progress
 * calls.
 */
package com.evvovan.www.loye.code.market.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.market.bean.GoodDetailBean;

public interface GoodDetailView extends CommonView{

    void addGoodDetailData(GoodDetailBean goodDetailBean);

}
