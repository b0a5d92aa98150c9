/*
 * Search request with favBind, page, a page size, a keyword and an integer type.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

public class SearchResourceReq extends JuanReqData {

    private String favBind;
    private int page;
    private int count;
    private String keyword;
    private int type;

    /**
     * The class has no setter for count, so every search asks for 20 items. page and type start at
     * 0, and favBind and keyword start as null.
     */
    public SearchResourceReq() {
        count = 20;
    }

    public void setFavBind(String favBind) {
        this.favBind = favBind;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(int type) {
        this.type = type;
    }

}
