/*
 * Callback for one load: either a parsed JsonModel, or a message with a possibly null exception.
 */
package com.evvovan.www.loye.code.home.model;

import com.evvovan.www.loye.utils.JsonModel;

public interface OnLoadHomeDataListener<T> {
    void onSuccess(JsonModel<T> jsonModel);

    void onFailure(String msg, Exception e);
}
