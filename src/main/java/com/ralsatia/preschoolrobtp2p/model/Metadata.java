package com.ralsatia.preschoolrobtp2p.model;

import com.google.gson.annotations.SerializedName;


public class Metadata {
    private String artist;
    private String duration;
    @SerializedName("end_time")
    private String endTime;
    private String id;
    @SerializedName("larger_cover")
    private String largerCover;
    @SerializedName("start_time")
    private String startTime;
    private String title;
    private String type;

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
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
