/*
 * Request body that adds one integer mode to the shared JuanReqData fields.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: mode.
 */
public class SetPlayModeReq extends JuanReqData {

    /**
     * Defaults to 0 when unset.
     */
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
