/*
 * A single-slot request: setPhone fills slot 0, the only property that getPropertyCount reports.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call MonGetAccountsByPhone: Phone, sent in this order.
 */
public class MonGetAccountsByPhoneRequest extends SoapRequest {

    public MonGetAccountsByPhoneRequest() {
        super("Phone");
    }

    public void setPhone(Object value) {
        set("Phone", value);
    }
}
