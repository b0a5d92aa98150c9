package com.altemex.karrobot.ui.tts.presenter.evaluate;

/**
 * Sends a user rating together with the advice text.
 */
public interface TTSEvaluatePresenter {
    void userFeedback(String advice,int score);
}
