/*
 * Plain data holder for a song's id, name and url, filled by Gson from JSON.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean;

import com.google.gson.annotations.SerializedName;


/** A music file on the phone. */
public class SongBean {
    private int id;
    /**
     * Gson reads and writes this field under the JSON key music_name.
     */
    @SerializedName("music_name")
    private String musicName;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
