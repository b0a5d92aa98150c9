/*
 * Request body with three flags, restart, timer and slient, each held as a String rather than a
 * number or boolean.
 */
package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: restart, timer, slient.
 */
public class RestartMasterReq extends JuanReqData {

    /**
     * Each value is sent as text, so the caller chooses its encoding; each stays null until its
     * setter runs.
     */
    private String restart;
    private String timer;
    private String slient;

    public String getRestart() {
        return restart;
    }

    public void setRestart(String restart) {
        this.restart = restart;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getSlient() {
        return slient;
    }

    public void setSlient(String slient) {
        this.slient = slient;
    }
}
