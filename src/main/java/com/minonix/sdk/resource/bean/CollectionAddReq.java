/*
 * Request body pairing a favBind string with a list of CollectionResourceReq entries to add.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

import java.util.ArrayList;

public class CollectionAddReq extends JuanReqData {

    private String favBind;
    private ArrayList<CollectionResourceReq> ids;

    public CollectionAddReq() {
    }

    public void setFavBind(String favBind) {
        this.favBind = favBind;
    }

    /**
     * Returns null until setIds is called, and otherwise the very list that was passed in.
     */
    public ArrayList<CollectionResourceReq> getIds() {
        return ids;
    }

    /**
     * Keeps the caller's list by reference, not a copy.
     */
    public void setIds(ArrayList<CollectionResourceReq> ids) {
        this.ids = ids;
    }
}
