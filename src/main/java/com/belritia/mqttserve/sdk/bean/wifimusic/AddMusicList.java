/*
 * Carries a music list's type, song count, cover and name as public string fields on top of what
 * Music holds, with plain getters and setters.
 */
package com.belritia.mqttserve.sdk.bean.wifimusic;

public class AddMusicList extends Music{
    public String list_type;
    public String song_count;
    public String list_cover;
    public String list_name;

    public AddMusicList() {
        super();
        // Only the cover starts as an empty string; the other three fields stay null until a
        // setter or direct write fills them.
        list_cover = "";
    }

    public String getList_type() {
        return list_type;
    }

    public void setList_type(String list_type) {
        this.list_type = list_type;
    }

    public String getSong_count() {
        return song_count;
    }

    public void setSong_count(String song_count) {
        this.song_count = song_count;
    }

    public String getList_cover() {
        return list_cover;
    }

    public void setList_cover(String list_cover) {
        this.list_cover = list_cover;
    }

    public String getList_name() {
        return list_name;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }
}
