/*
 * Asynchronous TTS operations, each answering through its own callback rather than a return value.
 * The modeCode delivered in CreateTaskCallback's CttsTaskInfo is the key that the per-voice
 * methods take.
 */
package com.altemex.unikar.karlibrary.network;

import com.altemex.unikar.karlibrary.model.PronunciationPersonInfo;

/**
 * Client of the TTS customisation cloud: robot voices, custom voice creation and training.
 */
public interface TtsManager {
    void getPronunciationPersonList(PronunciationListCallback callback);

    void updatePronunciationPerson(PronunciationPersonInfo pronunciationPersonInfo, CommonCallback callback);

    void queryCttsResourceStatus(HttpCallback callback);

    void createTtsTask(CreateTaskCallback callback);

    void uploadAudioResource(String modeCode, String filePath, String number, CommonCallback callback);

    void startTtsTask(String modeCode, boolean retry, CommonCallback callback);

    void cancelTtsTask(String modeCode, CommonCallback callback);

    /**
     * Takes the voice codes as one JSON string rather than a list, and answers with a
     * TtsTaskStatus.
     */
    void queryTtsTaskStatus(String modeCodeJson, TaskStatusCallback callback);

    void queryResourceText(ResourceTextCallback callback);

    /**
     * The only method given an explicit endpoint and connect timeout; its callback carries no
     * error code.
     */
    void oralEvaluate(String text, String filePath, long connectOutTime, String url, OralEvaluateCallback callback);

    void getAuditionInfo(String modeCode, AuditionInfoCallback callback);

    void getAuditionStream(String modeCode, int speed, int pitch, int volume, GetAuditionStreamCallback callback);

    void userFeedback(String advice, int starNumber, CommonCallback callback);

    void deleteTTSPlayer(String modeCode, HttpCallback httpCallback);
}
