/*
 * Request holding only a favBind string, which stays null until setFavBind is called.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * @ClassName: GetPlayStateReq
 */
public class GetPlayStateReq extends JuanReqData {
    private static final long serialVersionUID = 1L;
    private String favBind;

    public GetPlayStateReq() {

    }

    public void setFavBind(String aFavBind) {
        favBind = aFavBind;
    }
}
