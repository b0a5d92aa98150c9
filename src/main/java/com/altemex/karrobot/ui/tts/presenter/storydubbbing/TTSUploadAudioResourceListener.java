/*
 * Receives dubbing results: an upload's success with its position or a failure text, and the
 * resource list or a failure text.
 */
package com.altemex.karrobot.ui.tts.presenter.storydubbbing;

import com.altemex.karrobot.model.TTSResourceContent;

import java.util.List;

public interface TTSUploadAudioResourceListener {
    void onUploadSuccess(int position);

    void onUploadFailed(String error);

    void onGetTTSResource(List<TTSResourceContent> list);

    void onGetTTSResourceFailed(String error);
}
