/*
 * Contract to start, query and cancel a merge task by mode code.
 */
package com.altemex.karrobot.ui.tts.presenter.merge;

public interface TTSMergePresenter {
    void startMergeTTSTask(String modeCode,boolean isRetry);
    void queryMergeTtsTaskStatus(String modeCode);
    void cancelMergeTtsTask(String modeCode);
}
