/*
 * Collects the five ControlPtz values into SoapRequest's slots; an Integer value, such as a
 * channel number passed as an int, is typed as an integer and every other value as a string.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call ControlPtz: Account, ChannelNo, DevID, LoginSession, PtzDirection, sent in this order.
 */
public class ControlPtzRequest extends SoapRequest {

    public ControlPtzRequest() {
        // The names are in alphabetical order here, so ChannelNo comes before DevID and
        // LoginSession in the envelope.
        super("Account", "ChannelNo", "DevID", "LoginSession", "PtzDirection");
    }

    public void setAccount(Object value) {
        set("Account", value);
    }

    public void setChannelNo(Object value) {
        set("ChannelNo", value);
    }

    public void setDevID(Object value) {
        set("DevID", value);
    }

    public void setLoginSession(Object value) {
        set("LoginSession", value);
    }

    public void setPtzDirection(Object value) {
        set("PtzDirection", value);
    }
}
