/*
 * Second-step callbacks for setting the TTS player, fetching the audition stream and info, and
 * updating the pronunciation person, plus a general failure.
 */
package com.altemex.karrobot.ui.tts.presenter.merge;

import com.altemex.unikar.karlibrary.model.AuditionInfo;

public  interface TTSMergeStepTwoListener {
    void onSetTTSPlayerSuccess();
    void onSetTTSPlayerFailed(String msg);
    void onGetAudioStreamSuccess(String msg);
    void onGetAudioStreamFailed(String msg);
    void onGetAuditionInfoOk(AuditionInfo auditionInfo);
    void onGetAuditionInfoFailed(String msg);
    void onUpdateSuccess();
    void onUpdateFailed();
    void onFailed();
}
