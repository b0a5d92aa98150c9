/*
 * Names one color light entry by colorLightId, along with the device, its type id and its parent
 * device. All four are strings with fixed snake_case keys, set one by one through the setters.
 */
package com.belritia.mqttserve.sdk.bean.light;

import com.google.gson.annotations.SerializedName;


/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class ColorLight {
    /**
     * This is the only key specific to this bean. The other three keys match those in AlarmTime
     * and EventList, so a change to how devices are named has to be made in each class separately.
     */
    @SerializedName("color_light_id")
    private String colorLightId;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_type_id")
    private String deviceTypeId;
    @SerializedName("parent_device_id")
    private String parentDeviceId;

    public String getColorLightId() {
        return colorLightId;
    }

    public void setColorLightId(String colorLightId) {
        this.colorLightId = colorLightId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getParentDeviceId() {
        return parentDeviceId;
    }

    public void setParentDeviceId(String parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
    }
}
