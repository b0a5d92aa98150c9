/*
 * Request body that adds one integer volume to the shared JuanReqData fields.
 */
package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: volume.
 */
public class ChangeVolumeDataReq extends JuanReqData {

    /**
     * Stays 0 until setVolume runs.
     */
    private int volume;

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
