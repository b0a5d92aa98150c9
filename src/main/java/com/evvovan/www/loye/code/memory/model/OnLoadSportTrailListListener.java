/*
 * Receives the result of loadSportTrailListData: the parsed list model, or a message with an
 * exception that may be null.
 */
package com.evvovan.www.loye.code.memory.model;

import com.evvovan.www.loye.code.memory.bean.MemoryListBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface OnLoadSportTrailListListener {
    void onSuccess(JsonModel<MemoryListBean> jsonModel);

    void onFailure(String msg, Exception e);
}
