/*
 * Request body that adds two plain strings, clientId and appId, to the shared JuanReqData fields.
 */
package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: clientId, appId.
 */
public class GetMasterMaxVersionReq extends JuanReqData {

    /**
     * Both stay null until their setters run.
     */
    private String clientId;
    private String appId;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
