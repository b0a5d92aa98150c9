/*
 * Pairs a song id with a song name, both strings under the keys song_id and song_name. Neither is
 * checked, so either may be null.
 */
package com.belritia.mqttserve.sdk.bean.wifimusic;


/** One song of a song list request. */
public class MusicAlbum {
    private String song_id;
    private String song_name;

    public String getSong_id() {
        return song_id;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    public String getSong_name() {
        return song_name;
    }

    public void setSong_name(String song_name) {
        this.song_name = song_name;
    }
}
