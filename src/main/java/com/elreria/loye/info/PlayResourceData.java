/*
 * Holds one page of PlayResourceEntity items alongside count, pages and favorites ints, which are
 * set separately from the list, are never recomputed from its size, and read 0 when never set.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * A page of an album's resources.
 */
public class PlayResourceData implements Serializable {
    private List<PlayResourceEntity> list;
    private int count;
    private int pages;
    private int favorites;

    public List<PlayResourceEntity> getList() {
        return list;
    }

    public void setList(List<PlayResourceEntity> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }
}
