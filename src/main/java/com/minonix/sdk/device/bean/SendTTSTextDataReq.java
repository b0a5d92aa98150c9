/*
 * Request body that adds one string, text, to the shared JuanReqData fields.
 */
package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: text.
 */
public class SendTTSTextDataReq extends JuanReqData {

    /**
     * Null until setText runs.
     */
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
