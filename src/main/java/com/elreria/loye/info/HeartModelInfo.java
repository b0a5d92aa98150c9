/*
 * Models a baby's growth model as a description, a tips string and a list of ActionItemSet
 * entries. Each ActionItemSet has its own name and features text, a selected flag, a list of
 * TagsBaen name/value pairs and a list of ResourcesBaen entries that point at content by cid and
 * rid. The nested types are static and Serializable, so the whole tree, from HeartModelInfo down
 * to each tag and resource, serializes together.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * The growth model of a baby: features with tips and resources.
 */
public class HeartModelInfo implements Serializable {
    private String des;
    private String tips;
    private List<ActionItemSet> mod;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<ActionItemSet> getMod() {
        return mod;
    }

    public void setMod(List<ActionItemSet> mod) {
        this.mod = mod;
    }

    public static class ActionItemSet implements Serializable {
        private int id;
        private String name;
        private String features;
        /**
         * selected starts false and changes only through setSelected; getMod() returns the stored
         * list, so flipping the flag on an element taken from that list changes this
         * HeartModelInfo in place.
         */
        private boolean selected;
        private List<TagsBaen> tags;
        private List<ResourcesBaen> resources;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFeatures() {
            return features;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<TagsBaen> getTags() {
            return tags;
        }

        public void setTags(List<TagsBaen> tags) {
            this.tags = tags;
        }

        public List<ResourcesBaen> getResources() {
            return resources;
        }

        public void setResources(List<ResourcesBaen> resources) {
            this.resources = resources;
        }
    }

    public static class ResourcesBaen implements Serializable {
        /**
         * cid, rid and title match fields of CollectionResponse, but the two types are separate
         * and nothing here converts one to the other.
         */
        private int cid;
        private int rid;
        private String title;
        private String img;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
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
    }

    public static class TagsBaen implements Serializable {
        private String name;
        /**
         * value is an int that reads 0 when never set, so a tag that was never given a value looks
         * the same as one set to 0.
         */
        private int value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
