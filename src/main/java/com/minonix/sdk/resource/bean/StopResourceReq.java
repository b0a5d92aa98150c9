/*
 * Request body that adds one integer resource id to the shared fields.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: resId.
 */
public class StopResourceReq extends JuanReqData {

    /**
     * Defaults to 0 when unset.
     */
    private int resId;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
