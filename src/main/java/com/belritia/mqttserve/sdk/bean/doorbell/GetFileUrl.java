/*
 * Doorbell request carrying the name of one event file whose URL is asked for.
 */
package com.belritia.mqttserve.sdk.bean.doorbell;

import com.google.gson.annotations.SerializedName;

public class GetFileUrl extends BaseMqttRequest {
    @SerializedName("file_name")
    public String fileName;
}
