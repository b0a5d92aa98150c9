/*
 * Request that names one album by id; albumId holds 0 until setAlbumId is called.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * @class: ResetCustomAlbumReq
 */
public class ResetCustomAlbumReq extends JuanReqData{
    private int albumId;

    public ResetCustomAlbumReq() {
    }

    public void setAlbumId(int aID) {
        albumId = aID;
    }
}
