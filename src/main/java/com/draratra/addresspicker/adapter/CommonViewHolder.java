/*
 * Caches the child views of one inflated list row, looked up once by id when the row is created.
 * Later rebinds of that recycled row then fetch the views from a SparseArray instead of searching
 * the view tree again.
 */
package com.draratra.addresspicker.adapter;

import android.util.SparseArray;
import android.view.View;

public class CommonViewHolder {

    /**
     * children view ids
     */
    private int[] mItemIds;
    /**
     * a child view list
     * */
    private SparseArray<View> mItemChildViews;

    protected CommonViewHolder(int[] itemIds, View convertView) {
        super();
        if (null != itemIds) {
            mItemIds = itemIds;
            mItemChildViews = new SparseArray<>();
            View cView;
            for (int id : itemIds) {
                cView = convertView.findViewById(id);
                mItemChildViews.put(id, cView);
            }
        }
    }

    /**
     * Returns null when the holder was built with a null id array, and for any id that was not in
     * the array.
     */
    public View getViewById(int id) {
        if (null == mItemChildViews) {
            return null;
        } else {
            return mItemChildViews.get(id);
        }
    }

}
