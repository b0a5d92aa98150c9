/*
 * Receives the outcomes of the presenter's asynchronous TTS requests: failures come with a
 * message, successes come with the loaded voice list or with nothing, and a refused resource check
 * comes with the status bean and its nonzero result code.
 */
package com.altemex.karrobot.ui.tts.presenter.ttschange;

import com.altemex.unikar.karlibrary.model.PronunciationPersonInfo;
import com.altemex.unikar.karlibrary.model.tts.CttsStatusBean;

import java.util.List;

public interface TTSchangeListener {
    void queryStatusFailed(String msg);

    void onCttsCreated();

    void jumpToCantCreateVoice(CttsStatusBean bean, int resultCode);

    void onGetTTSPlayerListSuccess(List<PronunciationPersonInfo> list);

    void onGetTTSPlayerListFailed(String msg);

    void onDeleteSucceed();

    void onDeleteFailed();

    void unuseCttsResource();
}
