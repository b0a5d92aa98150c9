/*
 * Contract for cancelling a merge task identified by a mode code.
 */
package com.altemex.karrobot.ui.tts.presenter.cancle;

public interface TTSCancleTaskPresenter {
    void cancelMergeTtsTask(String modeCode);
}
