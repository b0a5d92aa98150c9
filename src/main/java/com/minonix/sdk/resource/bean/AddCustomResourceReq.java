/*
 * Request body with an album id and a list of integer resource ids to add to that album.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

import java.util.ArrayList;

/**
 * @ClassName: AddCustomResourceReq
 */
public class AddCustomResourceReq extends JuanReqData {
    private int albumId;
    private ArrayList<Integer> add;

    public AddCustomResourceReq() {

    }

    public void setAlbumId(int aID) {
        albumId = aID;
    }

    /**
     * The caller's list is kept by reference, so later changes to it still show in this request.
     */
    public void setAdd(ArrayList<Integer> aRecourceIdList) {
        add = aRecourceIdList;
    }
}
