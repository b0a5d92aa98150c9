/*
 * Request that sets a camera's video_quality alongside the inherited identity fields.
 */
package com.belritia.mqttserve.sdk.bean.ipcamera;

import com.google.gson.annotations.SerializedName;

public class VideoQuality extends BaseIpcamera {

    @SerializedName("video_quality")
    public String video_quality;
}
