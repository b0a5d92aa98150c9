/*
 * Carries the modeCode of a newly created voice; getModeCode and getmodeCode both return the same
 * field.
 */
package com.altemex.unikar.karlibrary.model;

/**
 * Result of addTask: the code of the new custom voice.
 */
public class CttsTaskInfo {
    private String modeCode;

    public String getModeCode() {
        return modeCode;
    }

    public void setModeCode(String modeCode) {
        this.modeCode = modeCode;
    }

    public String getmodeCode() {
        return modeCode;
    }

}
