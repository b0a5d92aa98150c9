/*
 * Request body that carries a list of integer types.
 */
package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: type.
 */
public class ShutdownListReq extends JuanReqData {

    /**
     * setType keeps the caller's list object rather than a copy, so the caller's later edits show
     * here.
     */
    private java.util.ArrayList<Integer> type;

    public java.util.ArrayList<Integer> getType() {
        return type;
    }

    public void setType(java.util.ArrayList<Integer> type) {
        this.type = type;
    }
}
