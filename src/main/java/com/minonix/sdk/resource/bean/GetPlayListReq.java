/*
 * Request body for a paged list within one cid, with a page size (count) and a favBind string.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: cid, page, count, favBind.
 */
public class GetPlayListReq extends JuanReqData {

    /**
     * All three ints default to 0 when unset, so a fresh body asks for cid 0, page 0 and count 0.
     */
    private int cid;
    private int page;
    private int count;
    /**
     * Null until setFavBind runs.
     */
    private String favBind;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFavBind() {
        return favBind;
    }

    public void setFavBind(String favBind) {
        this.favBind = favBind;
    }
}
