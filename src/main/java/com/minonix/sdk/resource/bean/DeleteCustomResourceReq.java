/*
 * Request body with an album id and a list of integer resource ids to remove from that album.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

import java.util.ArrayList;

/**
 * @class: DeleteCustomResourceReq
 */
public class DeleteCustomResourceReq extends JuanReqData {
    private int albumId;
    private ArrayList<Integer> remove;

    public DeleteCustomResourceReq() {
    }

    public void setAlbumId(int aID) {
        albumId = aID;
    }

    /**
     * The caller's list is kept by reference, so later changes to it still show in this request.
     */
    public void setRemove(ArrayList<Integer> aRemove) {
        remove = aRemove;
    }
}
