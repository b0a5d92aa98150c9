/*
 * Orders posts by comparing creation-time strings in reverse. This matches time order only for
 * fixed-width timestamps, and a null time counts as empty, so it sorts last.
 */
package com.prirara.photoviewlib.utils;

import com.prirara.photoviewlib.entity.FamilyPhotoInfo;

import java.util.Comparator;

/** Newest post first (by creation time text, "yyyy-MM-dd HH:mm:ss"). */
public class FamilyPhotoComparator implements Comparator<FamilyPhotoInfo> {
    @Override
    public int compare(FamilyPhotoInfo a, FamilyPhotoInfo b) {
        String ta = a.getCreateTime() == null ? "" : a.getCreateTime();
        String tb = b.getCreateTime() == null ? "" : b.getCreateTime();
        return tb.compareTo(ta);
    }
}
