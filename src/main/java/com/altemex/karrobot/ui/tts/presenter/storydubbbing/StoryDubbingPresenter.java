/*
 * Declares the two dubbing-resource actions: uploading a recorded clip and fetching the resource
 * texts.
 */
package com.altemex.karrobot.ui.tts.presenter.storydubbbing;

/**
 * 配音资源
 */

public interface StoryDubbingPresenter {

    void uploadAudioResource(String modeCode, String filePath, String number , int position);

    void queryResourceText();
}
