/*
 * Names a device function by id and name, together with the device id, type id and parent id, and
 * carries a list of Parameter entries. The five ids are strings under snake_case keys, and the
 * list is written as a JSON array.
 */
package com.belritia.mqttserve.sdk.bean.profession;

import com.google.gson.annotations.SerializedName;

import java.util.*;

import com.belritia.mqttserve.sdk.bean.dataClass.Parameter;

/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class DeviceFunction {
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_type_id")
    private String deviceTypeId;
    @SerializedName("function_id")
    private String functionId;
    @SerializedName("function_name")
    private String functionName;
    private ArrayList<Parameter> parameter;
    @SerializedName("parent_device_id")
    private String parentDeviceId;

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

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    /**
     * Returns the stored list itself, not a copy, and the setter keeps the caller's reference.
     * Later changes to that list therefore show up in the serialized output.
     */
    public ArrayList<Parameter> getParameter() {
        return parameter;
    }

    public void setParameter(ArrayList<Parameter> parameter) {
        this.parameter = parameter;
    }

    public String getParentDeviceId() {
        return parentDeviceId;
    }

    public void setParentDeviceId(String parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
    }
}
