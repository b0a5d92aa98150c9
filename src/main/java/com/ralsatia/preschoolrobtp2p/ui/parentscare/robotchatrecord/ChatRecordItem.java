/*
 * Holds one robot chat record as Gson reads it from the server's JSON, plus three display time
 * strings. Getters and setters only read and write the public fields. Serializable lets Java
 * serialization write an item whole.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.robotchatrecord;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatRecordItem implements Serializable{

    /**
     * Each JSON key is bound by its annotation, so a field can be renamed without breaking parsing
     * as long as the annotation keeps the key.
     */
    @SerializedName("content")
    public String content;
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("identity")
    public String identity;
    @SerializedName("recordId")
    public String recordId;
    @SerializedName("scene")
    public String scene;
    @SerializedName("talkTime")
    public String talkTime;

    /**
     * These three have no annotation, so Gson maps them by field name; a JSON key "mDataTime", for
     * example, would fill mDataTime, and otherwise they stay null until a setter is called.
     */
    public String mDataTime;
    public String mDayTime;
    public String mHourTime;
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(String talkTime) {
        this.talkTime = talkTime;
    }

    public String getmDataTime() {
        return mDataTime;
    }

    public void setmDataTime(String mDataTime) {
        this.mDataTime = mDataTime;
    }

    public String getmDayTime() {
        return mDayTime;
    }

    public void setmDayTime(String mDayTime) {
        this.mDayTime = mDayTime;
    }

    public String getmHourTime() {
        return mHourTime;
    }

    public void setmHourTime(String mHourTime) {
        this.mHourTime = mHourTime;
    }
}
