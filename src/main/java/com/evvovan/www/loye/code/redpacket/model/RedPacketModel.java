package com.evvovan.www.loye.code.redpacket.model;

import android.content.Context;

/**
 * 红包活动model层
 */

public interface RedPacketModel {
    /**
     * 加载活动数据
     */
    void loadRedPacketListData(String url, int type, int page, Context context, OnLoadRedPacketListListener listener);
}
