/*
 * Screen contract for the red packet list: on top of CommonView's progress and failure calls, it
 * receives each loaded page.
 */
package com.evvovan.www.loye.code.redpacket.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.redpacket.bean.RedPacketBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface RedPacketListView extends CommonView {

   void addRedPacketListData(JsonModel<RedPacketBean> jsonModel);
}
