/*
 * Camera data query that adds a start position and a count to the inherited identity fields.
 */
package com.belritia.mqttserve.sdk.bean.ipcamera;

import com.google.gson.annotations.SerializedName;

public class CameraDataRequest extends BaseIpcamera {

    @SerializedName("begin_pos")
    public String begin_pos;

    /**
     * The JSON key stays count even though the Java field is count_.
     */
    @SerializedName("count")
    public String count_;
}
