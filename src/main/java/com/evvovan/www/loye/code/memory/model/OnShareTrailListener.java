package com.evvovan.www.loye.code.memory.model;

import com.evvovan.www.loye.utils.JsonModel;

/**
 * Trail sharing callback; MemoryModelImpl passes a null exception when the server answered with a
 * failure.
 */
public interface OnShareTrailListener {

    /**
     * 发送成功后
     * @param jsonModel
     */
    void onSuccess(JsonModel jsonModel);

    /**
     * 发送失败后
     * @param msg
     * @param e
     */
    void onFailure(String msg, Exception e);
}
