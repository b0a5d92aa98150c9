/*
 * Holds one page of ResourcesBean items plus a Pager whose total is set separately, so total is
 * not derived from the list and the two can differ. Each ResourcesBean carries int ids, name,
 * picture and content strings, a length and an isselect flag. The flag starts false and lives on
 * each stored element, because getResources returns the list itself.
 */
package com.elreria.loye.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of single resources.
 */
public class DanquBean implements Serializable {
    private List<ResourcesBean> resources;
    /**
     * resourcesPager is null when never set, so reading getResourcesPager().getTotal() needs a
     * null check first.
     */
    private Pager resourcesPager;

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public Pager getResourcesPager() {
        return resourcesPager;
    }

    public void setResourcesPager(Pager resourcesPager) {
        this.resourcesPager = resourcesPager;
    }

    public static class ResourcesBean implements Serializable {
        private int id;
        private int cid;
        private int fid;
        private String name;
        private String pic;
        private String content;
        private int length;
        /**
         * isselect keeps its name in isIsselect and setIsselect, so callers use those accessors as
         * written.
         */
        private boolean isselect;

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

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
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

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }
    }

    /**
     * Pager holds only total; it is static and Serializable, so it serializes with the DanquBean
     * that holds it.
     */
    public static class Pager implements Serializable {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
