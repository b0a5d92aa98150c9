/*
 * Holds a list of category entries, each with id, title, img, thumb, act and total. Both classes
 * have getters only, so fields keep their defaults (null, 0) unless set by field access.
 */
package com.telderia.cms.been.minonix;

import java.util.List;

/**
 * The categories under one category of the content cloud.
 */
public class CateResourceData {
    private List<CateResourceEnty> categories;

    /**
     * Returns null, not an empty list, when nothing was filled.
     */
    public List<CateResourceEnty> getCategories() { return categories; }

    public static class CateResourceEnty {
        private int id;
        private String title;
        private String img;
        private String thumb;
        private String act;
        private int total;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getImg() { return img; }
        public String getThumb() { return thumb; }
        public String getAct() { return act; }
        public int getTotal() { return total; }
    }
}
