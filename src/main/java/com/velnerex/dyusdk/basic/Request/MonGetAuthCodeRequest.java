/*
 * Needs no Account or session, only MobileTel and AppKey; each is stored by name and typed from
 * its runtime class.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call MonGetAuthCode: MobileTel, AppKey, sent in this order.
 */
public class MonGetAuthCodeRequest extends SoapRequest {

    public MonGetAuthCodeRequest() {
        super("MobileTel", "AppKey");
    }

    public void setMobileTel(Object value) {
        set("MobileTel", value);
    }

    public void setAppKey(Object value) {
        set("AppKey", value);
    }
}
