package com.altemex.karrobot.ui.tts.listener;

/**
 * Reports a button click together with the merge status of the failed screen.
 */
public interface OnClickMergeFailedListerner {
    void onClickBtn(String status);
}
