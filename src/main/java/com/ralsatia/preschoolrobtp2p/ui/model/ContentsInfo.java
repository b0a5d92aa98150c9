/*
 * Gson model for one playable content item. Every JSON value is kept as a string, including
 * number-like or flag-like ones such as price, chapter_count and has_chapter, so callers must
 * parse them themselves. It also carries two fields for playback display state and reports list
 * item type 3.
 */
package com.ralsatia.preschoolrobtp2p.ui.model;

import com.ralsatia.preschoolrobtp2p.ui.infanteducation.factory.EducationType;
import com.google.gson.annotations.SerializedName;

public class ContentsInfo implements EducationType {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("icon")
    public String icon;

    @SerializedName("description")
    public String description;

    @SerializedName("play_url")
    public String play_url;

    @SerializedName("md5")
    public String md5;

    @SerializedName("md5_file")
    public String md5_file;

    @SerializedName("price")
    public String price;

    @SerializedName("has_chapter")
    public String has_chapter;

    @SerializedName("is_multichapter")
    public String is_multichapter;

    @SerializedName("chapter_count")
    public String chapter_count;

    @SerializedName("taxonomys")
    public String taxonomys;

    @SerializedName("audio_id")
    public String audio_id;

    @SerializedName("audio_name")
    public String audio_name;

    @SerializedName("audio_price")
    public String audio_price;

    @SerializedName("audio_filename")
    public String audio_filename;

    /**
     * isPlaying and playStatus carry no SerializedName, so Gson maps them by their field names. On
     * a newly constructed instance they start as false and null.
     */
    public boolean isPlaying;

    public String playStatus;

    @Override
    public int educationType() {
        // Code 3 marks content rows, next to 1 for titles and 2 for categories.
        return 3;
    }
}
