/*
 * Request body that selects by id and pages by page and pagesize.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: id, page, pagesize.
 */
public class HomePageSelectReq extends JuanReqData {

    /**
     * Held as a String, unlike the integer ids in the other request bodies.
     */
    private String id;
    private int page;
    /**
     * Defaults to 0 when unset, as does page.
     */
    private int pagesize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
