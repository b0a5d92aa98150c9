/*
 * Request body that adds an integer pid and a page number to the shared JuanReqData fields.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: pid, page.
 */
public class CateResourceReq extends JuanReqData {

    /**
     * Both stay 0 until their setters run.
     */
    private int pid;
    private int page;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
