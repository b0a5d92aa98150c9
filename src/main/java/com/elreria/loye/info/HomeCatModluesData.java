/*
 * Wraps a list of HomePageCateItem entries; getCategories returns the stored list itself, and null
 * when it was never set.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * The categories of a content module.
 */
public class HomeCatModluesData implements Serializable {
    private List<HomePageCateItem> categories;

    public List<HomePageCateItem> getCategories() {
        return categories;
    }

    public void setCategories(List<HomePageCateItem> categories) {
        this.categories = categories;
    }
}
