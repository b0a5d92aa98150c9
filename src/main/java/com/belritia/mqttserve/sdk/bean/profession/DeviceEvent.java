/*
 * Holds one device event that Gson reads from or writes to JSON: the device and its parent, the
 * device type, the event id and name, a time string, and a list of name/value pairs. Every field
 * is private and reached through a getter and setter, and the snake_case Java names match their
 * JSON keys. The list's accessors are named getEvent_values and setEvent_values, while the field
 * and its key stay event_value.
 */
package com.belritia.mqttserve.sdk.bean.profession;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceEvent  {

    @SerializedName("device_id")
    private String device_id;
    /**
     * Each element is one name/value pair of the event, and Gson leaves the list null when the
     * JSON has no event_value key.
     */
    @SerializedName("event_value")
    private List<Event_value> event_value;
    @SerializedName("parent_device_id")
    private String parent_device_id;
    @SerializedName("event_id")
    private String event_id;
    @SerializedName("event_name")
    private String event_name;
    @SerializedName("device_type_id")
    private String device_type_id;
    /**
     * The time is kept as the raw string from the JSON, and nothing in this class parses it.
     */
    @SerializedName("time")
    private String time;


    public List<Event_value> getEvent_values() {
        return event_value;
    }

    public void setEvent_values(List<Event_value> event_values) {
        this.event_value = event_values;
    }


    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getParent_device_id() {
        return parent_device_id;
    }

    public void setParent_device_id(String parent_device_id) {
        this.parent_device_id = parent_device_id;
    }


    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getDevice_type_id() {
        return device_type_id;
    }

    public void setDevice_type_id(String device_type_id) {
        this.device_type_id = device_type_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /*    "event_value": [

                {

                    "name": "event_value_name_1",

                    "value": "event_value_value_1"

                },

                {

        "name": "event_value_name_2",

        "value": "event_value_value_2"

    }

            ]

    */

    public class Event_value {

        /**
         * These pair fields have no accessors here, so Gson sets and reads them by reflection.
         */
        @SerializedName("name")
        private String name;
        @SerializedName("value")
        private String value;


    }


}
