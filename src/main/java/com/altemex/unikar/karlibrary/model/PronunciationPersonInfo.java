/*
 * Mutable holder for one voice entry, filled by parsing and passed back whole to
 * TtsManager.updatePronunciationPerson.
 */
package com.altemex.unikar.karlibrary.model;

/**
 * One robot voice: a built-in one or a custom voice with its merge status and tuning.
 */
public class PronunciationPersonInfo {
    /**
     * Numeric id, 0 when absent; modeCode is the separate string code that the per-voice
     * TtsManager methods take.
     */
    private int id;
    private String modeCode;
    private String name;
    /**
     * Status and the three tuning values are kept as strings exactly as received, so callers parse
     * them before any arithmetic or comparison.
     */
    private String status;
    private String pitch;
    private String speed;
    private String volume;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModeCode() {
        return modeCode;
    }

    public void setModeCode(String modeCode) {
        this.modeCode = modeCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPitch() {
        return pitch;
    }

    public void setPitch(String pitch) {
        this.pitch = pitch;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

}
