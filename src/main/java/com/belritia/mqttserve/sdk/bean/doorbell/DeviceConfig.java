/*
 * Name and value pair for one device setting; the empty constructor leaves both fields null.
 */
package com.belritia.mqttserve.sdk.bean.doorbell;

public class DeviceConfig {

    public String name;
    public String value;

    public DeviceConfig() {
    }

    public DeviceConfig(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
