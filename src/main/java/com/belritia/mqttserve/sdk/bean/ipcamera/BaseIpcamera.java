/*
 * Identity fields for device, device type and user, inherited by the camera request beans below.
 */
package com.belritia.mqttserve.sdk.bean.ipcamera;

import com.google.gson.annotations.SerializedName;

public class BaseIpcamera {
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("device_type_id")
    public String deviceTypeId;
    @SerializedName("user_id")
    public String userId;
}
