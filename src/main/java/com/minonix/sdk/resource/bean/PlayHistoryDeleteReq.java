/*
 * Request body that carries a list of integer ids.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: ids.
 */
public class PlayHistoryDeleteReq extends JuanReqData {

    /**
     * setIds keeps the caller's list object, not a copy.
     */
    private java.util.ArrayList<Integer> ids;

    public java.util.ArrayList<Integer> getIds() {
        return ids;
    }

    public void setIds(java.util.ArrayList<Integer> ids) {
        this.ids = ids;
    }
}
