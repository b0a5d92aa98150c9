/*
 * Contract for list items that expand to show sub-items, with expanded state and nesting level.
 */
package com.prirara.publiclib.base.adapter.entity;

import java.util.List;

/**
 * Expandable interface
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    int getLevel();

    List<T> getSubItems();

}
