/*
 * Request body for a paged list, filtered by an integer type and a favBind string.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: type, page, favBind.
 */
public class CollectionListReq extends JuanReqData {

    /**
     * type and page default to 0 and favBind to null when their setters are never called.
     */
    private int type;
    private int page;
    private String favBind;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getFavBind() {
        return favBind;
    }

    public void setFavBind(String favBind) {
        this.favBind = favBind;
    }
}
