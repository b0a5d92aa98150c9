/*
 * Adds a single function string to the identity fields inherited from Base.
 */
package com.belritia.mqttserve.sdk.bean;

import com.google.gson.annotations.SerializedName;

public class ControlPlay extends Base {

    @SerializedName("function")
    public String function;

}
