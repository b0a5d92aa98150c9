/*
 * Holds a list of HistoryInfo entries for play history. Their ids are mixed: id, res_id and
 * favorite_id are ints while album_id is a String. Code that compares an album id with an int id
 * has to convert one side first.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * The play history.
 */
public class HistoryDetail implements Serializable {
    private List<HistoryInfo> list;

    public List<HistoryInfo> getList() {
        return list;
    }

    public void setList(List<HistoryInfo> list) {
        this.list = list;
    }

    /**
     * Static nested type, so instances can be built without a HistoryDetail and kept in other
     * lists.
     */
    public static class HistoryInfo implements Serializable {
        private int id;
        private String name;
        private String album_id;
        private String album_img;
        private int res_id;
        /**
         * favorite_id defaults to 0 when never set, and nothing here marks whether 0 means a real
         * id or no value.
         */
        private int favorite_id;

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

        public String getAlbum_id() {
            return album_id;
        }

        public void setAlbum_id(String album_id) {
            this.album_id = album_id;
        }

        public String getAlbum_img() {
            return album_img;
        }

        public void setAlbum_img(String album_img) {
            this.album_img = album_img;
        }

        public int getRes_id() {
            return res_id;
        }

        public void setRes_id(int res_id) {
            this.res_id = res_id;
        }

        public int getFavorite_id() {
            return favorite_id;
        }

        public void setFavorite_id(int favorite_id) {
            this.favorite_id = favorite_id;
        }
    }
}
