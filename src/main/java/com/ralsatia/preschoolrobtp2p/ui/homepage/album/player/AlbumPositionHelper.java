/*
 * Counts playback ticks for the album player. A TimerHandler runs a task that, while the running
 * flag is set, adds one to the position and then calls the supplied tick task. A listener
 * registered with the AlbumPlayerManager singleton sets that flag. Play and playAll restart the
 * count from 0, pause freezes it, resume continues it and next zeroes and halts it. destroy stops
 * the timer and removes the listener.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.player;

import android.support.annotation.UiThread;

import com.ralsatia.preschoolrobtp2p.model.Metadata;
import com.ralsatia.preschoolrobtp2p.ui.utils.TimerHandler;

import java.util.List;

public class AlbumPositionHelper {
    private int mPosition = 0;
    private boolean mIsRunning = false;
    private Object mLock = new Object();
    private AlbumPlayerStateListener mPlayStateListener = new AlbumPlayerStateListener() {


        @Override
        public void playAll(List<Metadata> metadatas, int position) {
            start();
        }

        @Override
        public void play(Metadata metadata) {
            start();
        }

        @Override
        public void pause() {
            AlbumPositionHelper.this.pause();
        }

        @Override
        public void resume() {
            AlbumPositionHelper.this.resume();
        }

        @Override
        public void next() {
            // Leaves the count at 0 and halted until a later play, playAll or resume callback sets
            // mIsRunning again.
            stop();
        }
    };


    private final TimerHandler mTimerHandler;

    @UiThread
    public AlbumPositionHelper(final Runnable tickTask) {
        mTimerHandler = new TimerHandler(1000, 1000,
                new Runnable() {
                    @Override
                    public void run() {
                        // The tick holds mLock while calling tickTask, so setPosition waits for a
                        // tick in progress. start, pause, resume and stop write the fields without
                        // taking it.
                        synchronized (mLock) {
                            if (mIsRunning) {
                                mPosition++;

                                tickTask.run();
                            }
                        }
                    }
                });
        AlbumPlayerManager.getInstance().addPlayerStateListener(mPlayStateListener);
        mTimerHandler.start();

    }


    private void start() {
        mPosition = 0;
        mIsRunning = true;
    }


    private void resume() {
        mIsRunning = true;
    }


    private void pause() {
        mIsRunning = false;
    }


    private void stop() {
        mPosition = 0;
        mIsRunning = false;
    }


    public void setPosition(int second) {
        synchronized (mLock) {
            mPosition = second;
        }
    }


    public int getPosition() {
        return mPosition;
    }

    /**
     * Undoes the constructor's timer start and listener registration; after this no further ticks
     * reach tickTask.
     */
    public void destroy() {
        mTimerHandler.stop();
        AlbumPlayerManager.getInstance().removePlayerStateListener(mPlayStateListener);
    }

}
