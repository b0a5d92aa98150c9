/*
 * Album playback payload: Base identity plus album, track and source ids, and a JSON "data" array
 * that Gson fills with Data entries, one per song.
 */
package com.belritia.mqttserve.sdk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayAlbum extends Base {

    @SerializedName("album_id")
    public String albumId;
    @SerializedName("track_id")
    public String trackId;
    @SerializedName("source_type")
    public String sourceType;
    @SerializedName("data")
    public List<Data> data;

    public static class Data {

        @SerializedName("icon")
        public String icon;
        /**
         * This JSON key is camelCase "songName", unlike the snake_case keys used everywhere else
         * in this class.
         */
        @SerializedName("songName")
        public String songName;
        @SerializedName("introduce")
        public String introduce;
        @SerializedName("play_url")
        public String play_url;
    }
}
