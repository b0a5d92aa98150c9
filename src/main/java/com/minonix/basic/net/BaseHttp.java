/*
 * A BaseHttp is built once per request. The constructor copies the sender fields from the SDK's
 * stored values at that moment, so a later login or device change does not alter an envelope that
 * is already built. Before init, those fields hold empty strings.
 */
package com.minonix.basic.net;

import com.minonix.sdk.SharedPreferencesUtil;

/**
 * The JSON envelope of every cloud request: the action, its data, and who sends it (app, user,
 * session token and the chosen device).
 */
public class BaseHttp {
    private String action;
    private Object data;
    private String app;
    private String myid;
    private String token;
    private String mcid;

    public BaseHttp(String action, Object data) {
        this.action = action;
        this.data = data;
        this.app = SharedPreferencesUtil.getAppId();
        this.myid = SharedPreferencesUtil.getAccountId();
        this.token = SharedPreferencesUtil.getAccountToken();
        this.mcid = SharedPreferencesUtil.getMasterId();
    }

    public String getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }
}
