/*
 * Pairs a list of CollectionResponse items with a count that is set on its own and never derived
 * from the list's size, so the two can differ.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * A page of favourites.
 */
public class CollectionReponseData implements Serializable {
    private List<CollectionResponse> list;
    private int count;

    public List<CollectionResponse> getList() {
        return list;
    }

    public void setList(List<CollectionResponse> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
