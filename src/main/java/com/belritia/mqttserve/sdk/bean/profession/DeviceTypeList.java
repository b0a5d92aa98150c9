/*
 * Serializes a list of device type ids under the device_type key, with each element written as a
 * DeviceTypeId object.
 */
package com.belritia.mqttserve.sdk.bean.profession;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceTypeList {

    public DeviceTypeList(List<DeviceTypeId> device_type) {
        this.device_type = device_type;
    }

    @SerializedName("device_type")
    public List<DeviceTypeId> device_type;

    public List<DeviceTypeId>  getDevice_type() {
        return device_type;
    }

    public void setDevice_type(List<DeviceTypeId> device_type) {
        this.device_type = device_type;
    }

    /**
     * The no-argument form leaves the list null until setDevice_type is called or Gson fills it.
     */
    public DeviceTypeList() {
    }
}
