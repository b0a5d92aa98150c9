/*
 * One class covers two shapes of sub-category; an instance normally fills only one pair of fields
 * and the other pair stays 0 or null.
 */
package com.evvovan.www.loye.code.market.bean;

import java.io.Serializable;

/** A sub-category: of a store (cat_id, cat_name) or of the nanny list (id, name). */
public class SubCat implements Serializable {

    /**
     * Store shape: read cat_id and cat_name.
     */
    private int cat_id;
    private String cat_name;
    /**
     * Nanny-list shape: read id and name; the reader must pick the getter pair that matches the
     * source of the data.
     */
    private int id;
    private String name;

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
