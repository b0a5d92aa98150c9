/*
 * Holds one page of albums for Java serialization: the album list, a pager with the total count,
 * and a list of resources typed only as Object. Callers must cast or inspect each resource
 * themselves. Every field starts null or zero and is filled only through the setters.
 */
package com.elreria.loye.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of albums with their resources.
 */
public class ZhuangjiBean implements Serializable {
    private List<AlbumsBean> albums;
    private Pager albumsPager;
    private List<Object> resources;

    public List<AlbumsBean> getAlbums() {
        return albums;
    }

    public void setAlbums(List<AlbumsBean> albums) {
        this.albums = albums;
    }

    public Pager getAlbumsPager() {
        return albumsPager;
    }

    public void setAlbumsPager(Pager albumsPager) {
        this.albumsPager = albumsPager;
    }

    public List<Object> getResources() {
        return resources;
    }

    public void setResources(List<Object> resources) {
        this.resources = resources;
    }

    /**
     * One album: two integer ids (id and fid), a title and an image string, all set only through
     * the setters.
     */
    public static class AlbumsBean implements Serializable {
        private int id;
        private int fid;
        private String title;
        private String img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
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

    /**
     * Carries only the total count and keeps no page number or page size.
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
