/*
 * One sound type entry pairing a sound type and name with a bell type and name, each a string
 * mapped by Gson from a snake_case key.
 */
package com.belritia.mqttserve.sdk.bean.equipment;

import com.google.gson.annotations.SerializedName;

public class SoundTypeList {

    @SerializedName("sound_type")
    private String soundType;
    @SerializedName("sound_name")
    private String soundName;
    /**
     * bell_type and bell_name sit beside the sound pair in the same entry; nothing here links or
     * checks the two pairs against each other.
     */
    @SerializedName("bell_type")
    private String bellType;
    @SerializedName("bell_name")
    private String bellName;

    public String getSoundType() {
        return soundType;
    }

    public void setSoundType(String soundType) {
        this.soundType = soundType;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public String getBellType() {
        return bellType;
    }

    public void setBellType(String bellType) {
        this.bellType = bellType;
    }

    public String getBellName() {
        return bellName;
    }

    public void setBellName(String bellName) {
        this.bellName = bellName;
    }
}
