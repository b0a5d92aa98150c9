/*
 * Gson bean describing one media item: artist, title, type, id, cover and its timing. Keys in
 * snake_case (end_time, larger_cover, start_time) are mapped through @SerializedName, and the rest
 * must match the field names. Absent numeric keys leave the longs at 0, and absent text stays
 * null.
 */
package com.ralsatia.preschoolrobtp2p.model;

import com.google.gson.annotations.SerializedName;


public class Metadata {
    private String artist;
    private long duration;
    /**
     * Without this annotation Gson would expect the key endTime and leave the field at 0.
     */
    @SerializedName("end_time")
    private long endTime;
    private String id;
    @SerializedName("larger_cover")
    private String largerCover;
    @SerializedName("start_time")
    private long startTime;
    private String title;
    private String type;

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLargerCover() {
        return largerCover;
    }

    public void setLargerCover(String largerCover) {
        this.largerCover = largerCover;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
