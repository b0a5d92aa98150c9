/*
 * Receives the result of a request to cancel a merge task.
 */
package com.altemex.karrobot.ui.tts.presenter.cancle;

public interface TTSCancleTaskListener {
    void onCancelMergeSuccess();

    void onCancelMergeFailed(String msg);
}
