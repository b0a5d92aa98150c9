/*
 * Camera event query: event type, a start position and count, and a begin and end time, all
 * strings. The JSON key for cameraCount is plain "count".
 */
package com.belritia.mqttserve.sdk.bean.doorbell;

import com.google.gson.annotations.SerializedName;

public class GetCameraEvent extends BaseMqttRequest {

    @SerializedName("event_type")
    public String eventType;
    @SerializedName("begin_pos")
    public String beginPos;
    @SerializedName("count")
    public String cameraCount;
    @SerializedName("begin_time")
    public String begin_time;
    @SerializedName("end_time")
    public String end_time;

}
