/*
 * Carries one favourite entry as three int ids and two strings with plain accessors.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * One favourite resource.
 */
public class CollectionResponse implements Serializable {
    /**
     * The three ids are ints, so an id that was never set reads 0 rather than null, and callers
     * cannot tell it from a real 0.
     */
    private int id;
    private int cid;
    private int rid;
    private String title;
    private String pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
