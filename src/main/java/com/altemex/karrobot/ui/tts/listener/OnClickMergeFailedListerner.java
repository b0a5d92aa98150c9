package com.altemex.karrobot.ui.tts.listener;

/**
 * Reports a button click together with the mode code it applies to.
 */
public interface OnClickMergeFailedListerner {
    void onClickBtn(String modeCode);
}
