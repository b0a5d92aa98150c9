/*
 * Holds a list of Object, so each element must be Serializable for this object to serialize.
 */
package com.elreria.loye.model;

import java.io.Serializable;
import java.util.List;

/**
 * A plain list answer.
 */
public class ListBean implements Serializable {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }
}
