/*
 * Second-step actions: set the player id, request an audition stream with speed, pitch and volume,
 * fetch audition info, and update a person.
 */
package com.altemex.karrobot.ui.tts.presenter.merge;

import com.altemex.unikar.karlibrary.model.PronunciationPersonInfo;

public interface TTSMergeStepTwoPresenter {
     void setTTSPlayer(int mTTSPlayerId);
     void getAuditionStream(String modeCode, int speed, int pitch, int volume);
     void getAuditionInfo(String modeCode);
     void updatePronunciationPerson(PronunciationPersonInfo person, int actionTag);
}
