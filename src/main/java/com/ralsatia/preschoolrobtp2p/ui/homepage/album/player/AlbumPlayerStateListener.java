/*
 * Base class for player events with empty default methods, so subclasses override only the
 * callbacks they need. AlbumPlayerManager calls these on every registered instance, for commands
 * such as next, seek and pause and for reports such as updatePosition and updatePlayInfo.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.player;

import com.ralsatia.preschoolrobtp2p.model.Metadata;

import java.util.List;

public abstract class AlbumPlayerStateListener {

    public void playAll(List<Metadata> metadataList, int position) {

    }

    public void play(Metadata metadata) {

    }

    public void pause() {

    }

    public void resume() {

    }

    public void next() {

    }

    public void previous() {

    }

    public void playmode(int playmode) {

    }

    public void setVolume(int volume) {
    }

    public void updatePlayInfo(Metadata mPlayingMetadata, int mPlayingIndex) {
    }

    public void updatePosition(int position, int duration) {
    }

    public void seek(int progress) {

    }

    public void playIndex(int position, Metadata metadata) {
    }

    public void getPosition() {
    }
}
