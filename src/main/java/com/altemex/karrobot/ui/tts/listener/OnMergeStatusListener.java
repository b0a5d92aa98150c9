/*
 * Receives the outcome of a merge: success, failure or a system error.
 */
package com.altemex.karrobot.ui.tts.listener;

public interface OnMergeStatusListener {
    /**
     * 合成成功
     */
    void onMergeSuccess();

    /**
     * 合成失败
     */
    void onMergeFailed();

    /**
     * 系统错误
     */
    void onSystemError();
}
