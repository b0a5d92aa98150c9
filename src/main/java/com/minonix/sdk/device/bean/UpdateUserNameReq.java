/*
 * Request body that adds one string, name, to the shared JuanReqData fields.
 */
package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: name.
 */
public class UpdateUserNameReq extends JuanReqData {

    /**
     * Null until setName runs.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
