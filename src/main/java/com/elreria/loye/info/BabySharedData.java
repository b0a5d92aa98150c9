/*
 * Wraps a list of shared media entries, each a thumbnail, a time and a URL kept as strings, and
 * getList returns the stored list itself, so editing it changes this object, and it is null until
 * set.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * Pictures and videos shared from the device.
 */
public class BabySharedData implements Serializable {
    private List<BabySharedbean> list;

    public List<BabySharedbean> getList() {
        return list;
    }

    public void setList(List<BabySharedbean> list) {
        this.list = list;
    }

    /**
     * Static and Serializable, so serializing a BabySharedData also writes every entry in its
     * list.
     */
    public static class BabySharedbean implements Serializable {
        private String thumb;
        private String time;
        private String url;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
