/*
 * Plain value object naming one resource by cid, rid and a src string. Unlike the request bodies,
 * it does not extend JuanReqData.
 */
package com.minonix.sdk.resource.bean;

/**
 * One resource to add to the favourites: album (cid), resource (rid) and its source.
 */
public class CollectionResourceReq {
    private int cid;
    private int rid;
    private String src;

    /**
     * Leaves cid and rid at 0 and src null. src has no setter, so only the three-argument
     * constructor can give it a value.
     */
    public CollectionResourceReq() {
    }

    public CollectionResourceReq(int cid, int rid, String src) {
        this.cid = cid;
        this.rid = rid;
        this.src = src;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public String getSrc() {
        return src;
    }
}
