/*
 * Plain holder for a sound title and an integer type; the type starts at 0 until setmType changes
 * it, and the class has no logic beyond getters and setters.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data;

public class SoundItem {
    private String SoundTitle;
    private int mType = 0;

    public String getSoundTitle() {
        return SoundTitle;
    }

    public void setSoundTitle(String soundTitle) {
        SoundTitle = soundTitle;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}
