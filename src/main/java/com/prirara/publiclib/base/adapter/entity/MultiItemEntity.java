/*
 * Contract for list items that report which view type they use.
 */
package com.prirara.publiclib.base.adapter.entity;

/**
 * adapter_multi_item
 */
public interface MultiItemEntity {
    int getItemType();
}
