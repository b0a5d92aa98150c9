/*
 * Request body that lists favourite ids to remove, with an optional favBind string.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

import java.util.ArrayList;

/**
 * Body of the request that removes favourites by their ids.
 */
public class CollectionDeleteReq extends JuanReqData {
    private ArrayList<Integer> ids;
    /**
     * Has a setter but no getter here.
     */
    private String favBind;

    /**
     * The constructor is the only way to set ids. It keeps the caller's list object, so later
     * edits to that list change the body.
     */
    public CollectionDeleteReq(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }

    public void setFavBind(String favBind) {
        this.favBind = favBind;
    }
}
