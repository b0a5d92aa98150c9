/*
 * Reports a collect request's outcome: a success flag, or a failure message and exception.
 */
package com.evvovan.www.loye.code.menu.model;

public interface OnCollectMenuListener {
    void onSuccess(boolean isCollectSuccess);

    void onFailure(String msg, Exception e);
}
