/*
 * Describes one category or album entry with an int id, five string fields and an int total, all
 * through plain accessors. ModuleDetail.ModulesInfo.CategoriesInfo has the same fields except src
 * and total. The two types are still separate, and nothing here maps one to the other.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * One category or album of the content cloud.
 */
public class HomePageCateItem implements Serializable {
    private int id;
    private String title;
    private String img;
    private String thumb;
    private String act;
    private String src;
    /**
     * total is an int, so it reads 0 when never set.
     */
    private int total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
