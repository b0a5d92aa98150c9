/*
 * Request with a favBind string and a long start point.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * @ClassName: PlayHistoryReq
 */
public class PlayHistoryReq extends JuanReqData {
    private String favBind;
    /**
     * Holds 0 until setFrom is called, and favBind stays null until set.
     */
    private long from;
    public PlayHistoryReq() {
    }

    public void setFavBind(String aFavBind) {
        favBind = aFavBind;
    }

    public long getFrom() {
        return from;
    }

    public void setFrom(long from) {
        this.from = from;
    }

}
