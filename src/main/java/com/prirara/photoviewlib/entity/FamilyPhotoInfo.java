/*
 * Post record with only getters; any field may be null.
 */
package com.prirara.photoviewlib.entity;

import java.util.List;

/** A shared family post: id, addresses of its photos, place and time ("yyyy-MM-dd HH:mm:ss"). */
public class FamilyPhotoInfo {
    private String id;
    /**
     * May be null; FamilyPhotoAdapter counts a null list as zero photos.
     */
    private List<String> imageUrls;
    /**
     * FamilyPhotoAdapter shows a null location as an empty string.
     */
    private String location;
    private String createTime;

    public String getId() {
        return id;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getLocation() {
        return location;
    }

    public String getCreateTime() {
        return createTime;
    }
}
