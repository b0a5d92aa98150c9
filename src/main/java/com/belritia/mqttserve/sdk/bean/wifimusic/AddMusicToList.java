/*
 * Adds a song_list of MusicAlbum entries to Music; it stays null until set and is stored exactly
 * as passed.
 */
package com.belritia.mqttserve.sdk.bean.wifimusic;

import java.util.ArrayList;

public class AddMusicToList extends Music{
    public ArrayList<MusicAlbum> song_list;

    public ArrayList<MusicAlbum> getSong_list() {
        return song_list;
    }

    public void setSong_list(ArrayList<MusicAlbum> song_list) {
        this.song_list = song_list;
    }
}
