/*
 * Central playback controller, kept as a lazily created singleton, that holds the queue and a
 * State snapshot. It turns each command into a broadcast to the registered
 * AlbumPlayerStateListener objects. The first listener, added in the constructor, is an internal
 * one that writes each event into mState, so state is updated before any later listener sees the
 * same event. Commands such as next, previous and seek are only forwarded, and reports such as
 * updatePosition and updatePlayInfo come back through the same broadcasts. init must run before
 * updatePosition or destroy, because it creates the AlbumPositionHelper they use.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.player;

import android.content.Context;
import android.support.annotation.IntRange;

import com.ralsatia.preschoolrobtp2p.model.Metadata;

import java.util.ArrayList;
import java.util.List;

public class AlbumPlayerManager {
    private Context mContext;
    private AlbumPositionHelper mPositionHelper;
    private List<AlbumPlayerStateListener> mPlayerStateListeners = new ArrayList<>();
    /**
     * Guards mPlayerStateListeners for add, remove and every broadcast.
     */
    private Object mListenerLock = new Object();
    private Metadata mPlayingMetadata = null;
    /**
     * Handed to the position helper in init. When run, it re-broadcasts the helper's stored
     * position with duration -1, which updatePosition treats as no new duration.
     */
    private Runnable mPositionRunnable = new Runnable() {
        @Override
        public void run() {
            updatePosition(mPositionHelper.getPosition(), -1);
        }
    };
    private Object mChangePlayIndexLock = new Object();
    private Object mPlayingMetadataLock = new Object();
    /**
     * Mirrors broadcast events into mState. It receives every event the manager sends, including
     * filtered ones, unless it is itself the filtered listener.
     */
    private AlbumPlayerStateListener mHandlePlayStateListener = new AlbumPlayerStateListener() {
        @Override
        public void playAll(List<Metadata> metadatas, int index) {
            // Clamps an index past the end to the last item: with three items, index 5 becomes 2.
            if (index >= metadatas.size()) {
                index = metadatas.size() - 1;
            }
            setPlayingMetadata(metadatas.get(index));
            mState.playState = State.PLAY_STATE_PLAY;
            initPlayState();
        }

        @Override
        public void play(Metadata metadata) {
            setPlayingMetadata(metadata);
            mState.playState = State.PLAY_STATE_PLAY;
            initPlayState();
        }

        @Override
        public void pause() {
            mState.playState = State.PLAY_STATE_PAUSE;
        }

        @Override
        public void resume() {
            mState.playState = State.PLAY_STATE_PLAY;
        }

        @Override
        public void playmode(int playMode) {
            mState.playMode = playMode;
        }

        @Override
        public void playIndex(int position, Metadata metadata) {
            initPlayState();
        }

        @Override
        public void updatePosition(int position, int duration) {
            if (duration > 0) {
                mState.duration = duration;
            }
            // While no positive duration is known for non-radio content, asks every listener for a
            // fresh position via getPosition.
            if (mState.duration <= 0 && !isRadio()) {
                getInstance().getPosition();
            }
            mState.position = position;
            super.updatePosition(position, duration);
        }

        @Override
        public void updatePlayInfo(Metadata mPlayingMetadata, int mQueueIndex) {
            mState.mPlayIndex = mQueueIndex;
        }

        @Override
        public void setVolume(int volume) {
            mState.volume = volume;
        }
    };
    private static AlbumPlayerManager mInstance;
    private final State mState;
    private final AlbumPlaylistManager mPlaylistManager;

    private AlbumPlayerManager() {
        mPlayerStateListeners.add(mHandlePlayStateListener);
        mState = new State();
        mPlaylistManager = new AlbumPlaylistManager();
    }

    /**
     * Creates the instance on first call, checking again under the class lock.
     */
    public static AlbumPlayerManager getInstance() {
        if (mInstance == null) {
            synchronized (AlbumPlayerManager.class) {
                if (mInstance == null) {
                    mInstance = new AlbumPlayerManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        this.mContext = context;
        mPositionHelper = new AlbumPositionHelper(mPositionRunnable);
    }

    public void destroy() {
        mPositionHelper.destroy();
    }

    public void addPlayerStateListener(AlbumPlayerStateListener listener) {
        synchronized (mListenerLock) {
            // A listener already present, by equals, is not added twice.
            if (!mPlayerStateListeners.contains(listener)) {
                mPlayerStateListeners.add(listener);
            }
        }
    }

    public void removePlayerStateListener(AlbumPlayerStateListener listener) {
        synchronized (mListenerLock) {
            mPlayerStateListeners.remove(listener);
        }
    }

    public List<Metadata> getPlayList() {
        return mPlaylistManager.getAll();
    }

    /**
     * Does nothing until something is playing. A positive duration is also written into the
     * playing Metadata.
     */
    public void updatePosition(final int position, final int duration) {
        if (mPlayingMetadata != null) {
            mPositionHelper.setPosition(position);
            if (duration > 0) {
                mPlayingMetadata.setDuration(duration);
            }
            iteratePlayerStateListener(new IEvent() {
                @Override
                public void doEvent(AlbumPlayerStateListener l) {
                    l.updatePosition(position, duration);
                }
            });
        }
    }

    public void getPosition() {
        if (!getInstance().isRadio()) {
            iteratePlayerStateListener(new IEvent() {
                @Override
                public void doEvent(AlbumPlayerStateListener l) {
                    l.getPosition();
                }
            });
        }
    }

    public void playAll(final List<Metadata> metadataList, @IntRange(from = 0, to = Integer.MAX_VALUE) final int index) {
        mPlaylistManager.replaceAll(metadataList);
        try {
            // An out-of-range index or an empty list is caught here and leaves isRadio as it was;
            // the playlist replacement and the broadcast still go ahead.
            mState.isRadio = "radio".equals(metadataList.get(index).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        iteratePlayerStateListener(new IEvent() {
            @Override
            public void doEvent(AlbumPlayerStateListener l) {
                l.playAll(metadataList, index);
            }
        });
    }

    public Metadata getPlayingMetadata() {
        synchronized (mPlayingMetadataLock) {
            return mPlayingMetadata;
        }
    }

    /**
     * Toggles from the recorded play state, so any state other than PLAY, such as idle or stopped,
     * leads to resume. The null filter sends to every listener.
     */
    public void playpause() {
        if (mState.playState == State.PLAY_STATE_PLAY) {
            pause(null);
        } else {
            resume(null);
        }
    }

    /**
     * filterListener, compared by identity, is skipped; every other listener gets resume.
     */
    public void resume(final AlbumPlayerStateListener filterListener) {
        iteratePlayerStateListener(new IEvent() {
            @Override
            public void doEvent(AlbumPlayerStateListener l) {
                if (l != filterListener) {
                    l.resume();
                }
            }
        });
    }

    public void next() {

        iteratePlayerStateListener(new IEvent() {
            @Override
            public void doEvent(AlbumPlayerStateListener l) {
                l.next();
            }
        });

    }

    public void previous() {

        iteratePlayerStateListener(new IEvent() {
            @Override
            public void doEvent(AlbumPlayerStateListener l) {
                l.previous();
            }
        });
    }

    public void playMode() {
        // Cycle through the three play modes
        mState.playMode = (mState.playMode + 1) % 3;
        // mState already holds the new mode, so the internal listener's write repeats the same
        // value, e.g. mode 2 became (2+1)%3 = 0.
        iteratePlayerStateListener(new IEvent() {
            @Override
            public void doEvent(AlbumPlayerStateListener l) {
                l.playmode(mState.playMode);
            }
        });
    }

    public void setVolume(int volume) {
        setVolume(volume, null);
    }

    public void setVolume(final int volume, final AlbumPlayerStateListener filterListener) {
        iteratePlayerStateListener(new IEvent() {
            @Override
            public void doEvent(AlbumPlayerStateListener l) {
                if (filterListener != l) {
                    l.setVolume(volume);
                }
            }
        });
    }

    public int getVolume() {
        return mState.volume;
    }

    public void pause(final AlbumPlayerStateListener filterListener) {
        iteratePlayerStateListener(new IEvent() {
            @Override
            public void doEvent(AlbumPlayerStateListener l) {
                if (l != filterListener) {
                    l.pause();
                }
            }
        });
    }

    /**
     * Unlike playMode, does not touch mState itself. The internal listener records the mode unless
     * it is the filtered one.
     */
    public void setPlayMode(final int playmode, final AlbumPlayerStateListener filterListener) {
        iteratePlayerStateListener(new IEvent() {
            @Override
            public void doEvent(AlbumPlayerStateListener l) {
                if (l != filterListener) {
                    l.playmode(playmode);
                }
            }
        });
    }

    public boolean isPlaying() {
        return mState.playState == State.PLAY_STATE_PLAY;
    }

    public boolean isRadio() {
        return mState.isRadio;
    }

    public int getPlayMode() {
        return mState.playMode;
    }

    /**
     * Changes nothing if the index has no item or its id matches the current item. Otherwise it
     * records the new item and broadcasts updatePlayInfo, which the internal listener stores as
     * the play index.
     */
    public void changePlayIndex(final int mQueueIndex) {
        synchronized (mChangePlayIndexLock) {
            Metadata metadata = mPlaylistManager.getMetadata(mQueueIndex);
            if (metadata != null && (mPlayingMetadata == null || mPlayingMetadata.getId() != metadata.getId())) {
                setPlayingMetadata(metadata);
                iteratePlayerStateListener(new IEvent() {
                    @Override
                    public void doEvent(AlbumPlayerStateListener l) {
                        l.updatePlayInfo(mPlayingMetadata, mQueueIndex);
                    }
                });
            }
        }
    }

    /**
     * isRadio follows the type of whatever item becomes current, so a queue that mixes types flips
     * it per item.
     */
    private void setPlayingMetadata(Metadata metadata) {
        synchronized (mPlayingMetadataLock) {
            mPlayingMetadata = metadata;
            mState.isRadio = "radio".equals(mPlayingMetadata.getType());
        }
    }

    public void replacePlaylist(List<Metadata> metadatas) {
        mPlaylistManager.replaceAll(metadatas);
    }

    public void seek(final int progress) {
        iteratePlayerStateListener(new IEvent() {
            @Override
            public void doEvent(AlbumPlayerStateListener l) {
                l.seek(progress);
            }
        });
    }

    public void playIndex(final int position, final Metadata metadata) {
        iteratePlayerStateListener(new IEvent() {
            @Override
            public void doEvent(AlbumPlayerStateListener l) {
                l.playIndex(position, metadata);
            }
        });
    }

    public int getPlayIndex() {
        return mState.mPlayIndex;
    }

    /**
     * Wraps a single item as a one-item queue and plays index 0.
     */
    public void play(Metadata metadata) {
        List<Metadata> metadataList = new ArrayList<>();
        metadataList.add(metadata);
        playAll(metadataList, 0);
    }

    /**
     * Listeners run synchronously on the caller's thread while mListenerLock is held, so an add or
     * remove from another thread waits until the broadcast ends.
     */
    private void iteratePlayerStateListener(IEvent event) {
        synchronized (mListenerLock) {
            for (AlbumPlayerStateListener l : mPlayerStateListeners) {
                event.doEvent(l);
            }
        }
    }

    private void initPlayState() {
    }

    /**
     * Mutable snapshot written mostly by the internal listener; its fields are public and read
     * without locks.
     */
    public static class State {
        public static final int PLAY_MODE_RANDOM = 0;
        public static final int PLAY_MODE_CYCLE = 1;
        public static final int PLAY_MODE_SINGLE = 2;

        public static final int PLAY_STATE_IDEL = 0;
        public static final int PLAY_STATE_PLAY = 1;
        public static final int PLAY_STATE_PAUSE = 2;
        public static final int PLAY_STATE_STOP = 3;

        /**
         * playMode holds one of the PLAY_MODE constants and playState one of the PLAY_STATE
         * constants.
         */
        public int playMode = PLAY_MODE_RANDOM;
        public int playState = PLAY_STATE_IDEL;
        public int volume;
        public boolean isRadio = false;
        public int position = 0;
        public int duration = 0;
        public boolean isLike = false;
        public int mPlayIndex = 0;
    }

    /**
     * Callback used by iteratePlayerStateListener to apply one listener method to each registered
     * listener.
     */
    public interface IEvent {
        void doEvent(AlbumPlayerStateListener l);
    }
}
