/*
 * Sits between the player fragment and the AlbumPlayerManager singleton. Each command method
 * forwards straight to the manager, and a listener relays manager events to getViewState(), which
 * reaches the fragment's PlayerView methods. The listener is registered by onTakeView, which the
 * fragment calls on each inflation, and unregistered in onDestroy.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.player;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.ralsatia.preschoolrobtp2p.model.Metadata;

@InjectViewState
public class PlayerPresenter extends MvpPresenter<PlayerView> {

    /**
     * Both playIndex and updatePlayInfo end in the view's updatePlayInfo; playIndex receives the
     * index first and swaps the argument order to match.
     */
    private AlbumPlayerStateListener mPlaystateListener = new AlbumPlayerStateListener() {
        @Override
        public void pause() {
            getViewState().showPause();
        }

        @Override
        public void resume() {
            getViewState().showPlay();
        }

        @Override
        public void playmode(int playMode) {
            getViewState().showPlayMode(playMode);
        }

        @Override
        public void playIndex(int position, Metadata metadata) {
            getViewState().updatePlayInfo(metadata, position);
        }

        @Override
        public void updatePlayInfo(Metadata mPlayingMetadata, int mQueueIndex) {
            getViewState().updatePlayInfo(mPlayingMetadata, mQueueIndex);
        }

        @Override
        public void updatePosition(int position, int duration) {
            getViewState().updatePosition(position, duration);
        }
    };

    protected void onTakeView() {
        AlbumPlayerManager.getInstance().addPlayerStateListener(mPlaystateListener);
    }

    @Override
    public void onDestroy() {
        // Removing the listener before super.onDestroy means the manager stops calling into this
        // presenter once it is destroyed.
        AlbumPlayerManager.getInstance().removePlayerStateListener(mPlaystateListener);
        super.onDestroy();
    }


    public void playpause() {
        AlbumPlayerManager.getInstance().playpause();
    }

    public void next() {
        AlbumPlayerManager.getInstance().next();
    }

    public void previous() {
        AlbumPlayerManager.getInstance().previous();
    }

    public void playMode() {
        AlbumPlayerManager.getInstance().playMode();
    }

    public void setVolume(int volume) {
        AlbumPlayerManager.getInstance().setVolume(volume);
    }

    public void seek(int progress) {
        AlbumPlayerManager.getInstance().seek(progress);
    }
}
