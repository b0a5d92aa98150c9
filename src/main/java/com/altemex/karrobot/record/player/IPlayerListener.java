/*
 * StatedMediaPlay calls onPreparing, onPrepared and onPlay in that order, ending with onComplete,
 * onError or onStopped. what and extra are MediaPlayer's error codes.
 */
package com.altemex.karrobot.record.player;

/**
 * States of a StatedMediaPlay, each with the path being played.
 */
public interface IPlayerListener {
    void onPreparing(String path);

    void onPrepared(String path);

    void onPlay(String path);

    void onPause(String path);

    void onError(String path, int what, int extra);

    void onStopped(String path);

    void onComplete(String path);
}
