/*
 * One sound entry with its type, display name and sound_load string, mapped by Gson from
 * snake_case keys.
 */
package com.belritia.mqttserve.sdk.bean.equipment;

import com.google.gson.annotations.SerializedName;

public class SoundLoadList {

    @SerializedName("sound_type")
    private String soundType;
    @SerializedName("sound_name")
    private String soundName;
    /**
     * sound_load uses the same key and type as Clocks.soundLoad, so a value from here can be
     * copied into a clock unchanged.
     */
    @SerializedName("sound_load")
    private String soundLoad;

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

    public String getSoundLoad() {
        return soundLoad;
    }

    public void setSoundLoad(String soundLoad) {
        this.soundLoad = soundLoad;
    }
}
