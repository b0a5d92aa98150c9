/*
 * Callbacks for starting a merge task and for polling its status, including queue position, wait
 * time and progress.
 */
package com.altemex.karrobot.ui.tts.presenter.merge;

public interface TTSMergeListener {
    /**
     * 成功
     */
    void onMergeStatusOk();

    /**
     * 失败
     */
    void onMergeStatusFailed(String msg);

    void showWaitTips(int wait_num, int wait_time, int percent);

    void onSystemError();

    void onStartMergeFailed(String msg);
    void onStartMergeSuccess();
}
