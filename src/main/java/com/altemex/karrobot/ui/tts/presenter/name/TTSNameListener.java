package com.altemex.karrobot.ui.tts.presenter.name;

/**
 * Callbacks for renaming a pronunciation person and for setting the TTS player.
 */
public interface TTSNameListener {

    /**
     *  重命名成功
     */
    void onSuccess();

    /**
     * 重命名失败
     * @param message
     */
    void onFailed(String message);


    /**
     * 设置成功
     */
    void onSetTTSPlayerSuccess();

    /**
     * 设置失败
     * @param message
     */
    void onSetTTSPlayerFailed(String message);
}
