/*
 * Request body that adds one string, newname, to the shared JuanReqData fields.
 */
package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: newname.
 */
public class UpdateMasterName extends JuanReqData {

    /**
     * Null until setNewname runs.
     */
    private String newname;

    public String getNewname() {
        return newname;
    }

    public void setNewname(String newname) {
        this.newname = newname;
    }
}
