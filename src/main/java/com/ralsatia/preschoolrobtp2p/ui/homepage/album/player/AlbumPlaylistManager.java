/*
 * Keeps an ordered list of Metadata that callers add to, clear or read, with every read and write
 * of the list done while holding one lock object so several threads can share it.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.player;

import com.ralsatia.preschoolrobtp2p.model.Metadata;

import java.util.ArrayList;
import java.util.List;

public class AlbumPlaylistManager {

    private List<Metadata> mPlaylist = new ArrayList<>();

    private Object mListLock = new Object();

    public void addPlaylist(Metadata metadata) {
        synchronized (mListLock) {
            mPlaylist.add(metadata);
        }
    }

    public void addPlaylist(Metadata metadata, int pos) {
        synchronized (mListLock) {
            mPlaylist.add(pos, metadata);
        }
    }

    public void addPlaylist(List<Metadata> list) {
        synchronized (mListLock) {
            mPlaylist.addAll(list);
        }
    }

    public void clearAll() {
        synchronized (mListLock) {
            mPlaylist.clear();
        }
    }

    /**
     * Clearing and adding each take the lock on their own, so another thread can read or add
     * between the two steps and see an empty or mixed list.
     */
    public void replaceAll(List<Metadata> list) {
        clearAll();
        addPlaylist(list);
    }

    public Metadata getMetadata(int index) {
        synchronized (mListLock) {
            Metadata metadata = null;
            // Gives null instead of throwing when the list is empty or the index is outside
            // 0..size-1; e.g. with 3 items, index 3 or -1 gives null.
            if (mPlaylist.size() != 0 && mPlaylist.size() > index && index >= 0) {
                metadata = mPlaylist.get(index);
            }
            return metadata;
        }
    }

    public List<Metadata> getAll() {
        List<Metadata> resultList = new ArrayList<>();
        synchronized (mListLock) {
            // Copies under the lock, so callers get a snapshot that later changes to the playlist
            // do not alter.
            resultList.addAll(mPlaylist);
        }
        return resultList;
    }

}
