package com.altemex.karrobot.ui.tts.presenter.evaluate;

/**
 * Sends a user rating for a merged voice code.
 */
public interface TTSEvaluatePresenter {
    void userFeedback(String code,int score);
}
