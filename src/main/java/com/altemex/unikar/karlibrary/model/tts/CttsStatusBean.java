/*
 * Holds the open and end times and the maximum voice count as received strings. It is
 * Serializable, so it can travel in an Intent extra or a Bundle.
 */
package com.altemex.unikar.karlibrary.model.tts;

import java.io.Serializable;

/**
 * Result of queryResourceStatus: the creation window and the voice quota.
 */
public class CttsStatusBean implements Serializable {
    private String openTime;
    private String endTime;
    /**
     * maxNum is text; callers parse it before comparing counts.
     */
    private String maxNum;

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

}
