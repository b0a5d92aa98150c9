/*
 * Receives whether sending a user rating and advice succeeded or failed.
 */
package com.altemex.karrobot.ui.tts.presenter.evaluate;

public  interface TTSEvaluateListener {
    void onEvaluteSuccess();
    void onEvaluateFailed(String msg);
}
