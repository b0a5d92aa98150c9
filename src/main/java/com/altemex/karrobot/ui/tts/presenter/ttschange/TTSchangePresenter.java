/*
 * Requests a view can make of the TTS change presenter; none returns a value, and results come
 * back later through the listener callbacks.
 */
package com.altemex.karrobot.ui.tts.presenter.ttschange;

import com.altemex.unikar.karlibrary.model.PronunciationPersonInfo;

import java.util.List;

public interface TTSchangePresenter {

    void queryCttsResource();

    void createTTStask();

    void queryMergeStatus(List<PronunciationPersonInfo> mPersonInfoList);

    void getPronunciationPersonList();

    void getDeviceData();

    void deleteTTSPlayer(String modeCode);
}
