/*
 * Radio command bean adding a radio_id key, mapped by Gson, to the fields inherited from
 * AbsRadioCmdBean.
 */
package com.belritia.mqttserve.sdk.bean.equipment;

import com.google.gson.annotations.SerializedName;

public class UserRadio extends AbsRadioCmdBean {

    @SerializedName("radio_id")
    private String radioId;

    public String getRadioId() {
        return radioId;
    }

    public void setRadioId(String radioId) {
        this.radioId = radioId;
    }
}
