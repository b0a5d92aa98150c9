/*
 * Callback pair for a red-packet list request: success receives the parsed JsonModel, failure
 * receives a message and an exception that may be null.
 */
package com.evvovan.www.loye.code.redpacket.model;

import com.evvovan.www.loye.code.redpacket.bean.RedPacketBean;
import com.evvovan.www.loye.utils.JsonModel;

/**
 * 红包活动接口
 */
public interface OnLoadRedPacketListListener {
    void onSuccess(JsonModel<RedPacketBean> jsonModel);

    void onFailure(String msg, Exception e);
}
