/*
 * Declares two operations: renaming a pronunciation person and setting the active voice by a
 * numeric id.
 */
package com.altemex.karrobot.ui.tts.presenter.name;

import com.altemex.unikar.karlibrary.model.PronunciationPersonInfo;

public interface TTSNamePresenter {

    /**
     * 重命名
     * @param personInfo
     */
    void updatePronunciationPerson(PronunciationPersonInfo personInfo);


    /**
     * 设置发音人
     * @param playerID
     */
    void setTTSPlayer(int playerID);
}
