/*
 * Declares evaluating a recorded clip against text and querying a merge task's status by mode
 * code.
 */
package com.altemex.karrobot.ui.tts.presenter.testnoise;

/**
 * 测试音频
 */

public interface TTSTestNoisePresenter {

    void oralEvaluate(String text, String filePath, long connectOutTime, String url);

    void queryMergeTtsTaskStatus(String modeCode);
}
