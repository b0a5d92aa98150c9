/*
 * Plain holder for one relationship record mapped by Gson: device_id and user_id come in through
 * @SerializedName, while identity and relationship use their own field names.
 */
package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp;

import com.google.gson.annotations.SerializedName;


public class RelationShipItem {
    @SerializedName("device_id")
    private String deviceID;
    /**
     * Any key absent from the JSON leaves its field null, so callers must check before use.
     */
    private String identity;
    private String relationship;
    @SerializedName("user_id")
    private String userID;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
