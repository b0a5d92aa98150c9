/*
 * play stops any current player, builds a fresh MediaPlayer, reports onPreparing and prepares
 * asynchronously, and playback starts in the prepared callback. Completion, error and stop all
 * release the player and null it, so isPlaying then returns false and a new play call is needed.
 * Listeners are notified from a copy of the list, so a listener may remove itself during a
 * callback.
 */
package com.altemex.karrobot.record.player;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A MediaPlayer that plays one file at a time and tells its listeners each state change.
 */
public class StatedMediaPlay {
    private final List<IPlayerListener> mListeners = new ArrayList<>();
    private MediaPlayer mPlayer;
    private String mPath;

    public void addPlayListener(IPlayerListener listener) {
        // Null and duplicate listeners are ignored, so each listener hears every event once.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removePlayListener(IPlayerListener listener) {
        mListeners.remove(listener);
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void play(final String path) {
        // Stopping first reports onStopped with the previous path before mPath changes, so
        // listeners see the old file end.
        stop();
        mPath = path;
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                for (IPlayerListener l : new ArrayList<>(mListeners)) l.onPrepared(path);
                mp.start();
                for (IPlayerListener l : new ArrayList<>(mListeners)) l.onPlay(path);
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing before notifying leaves mPlayer null, so a listener that calls play
                // from onComplete gets a fresh player and no extra onStopped.
                release();
                for (IPlayerListener l : new ArrayList<>(mListeners)) l.onComplete(path);
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                for (IPlayerListener l : new ArrayList<>(mListeners)) l.onError(path, what, extra);
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            for (IPlayerListener l : new ArrayList<>(mListeners)) l.onPreparing(path);
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            // A path that cannot be set as the data source lands here and is reported as an
            // unknown error with extra 0.
            release();
            for (IPlayerListener l : new ArrayList<>(mListeners)) l.onError(path, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void stop() {
        if (mPlayer != null) {
            try {
                // stop throws in states where it is not allowed; the exception is ignored because
                // release ends the player either way.
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            release();
            for (IPlayerListener l : new ArrayList<>(mListeners)) l.onStopped(mPath);
        }
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
