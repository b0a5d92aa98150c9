/*
 * Describes one playable item with int ids, name, picture and content strings, an int length and
 * an int favoriteId, all through plain accessors.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * One playable resource.
 */
public class PlayResourceEntity implements Serializable {
    private int id;
    private int cid;
    private String name;
    private String pic;
    private String content;
    /**
     * length is an int with no unit fixed here; it is stored as given and reads 0 when never set.
     */
    private int length;
    /**
     * favoriteId reads 0 when never set, and nothing here tells that apart from a real id of 0;
     * HistoryDetail.HistoryInfo names its int field favorite_id instead.
     */
    private int favoriteId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }
}
