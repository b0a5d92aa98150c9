/*
 * Receives a clip evaluation's pass or failure message and a merge task's status outcome.
 */
package com.altemex.karrobot.ui.tts.presenter.testnoise;

public interface TestNoiseListener {
    void onTestSuccess();

    void onTestFailed(String error);

    void onMergeStatusOk();

    void onMergeStatusFailed(String error);
}
