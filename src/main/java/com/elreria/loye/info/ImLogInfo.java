/*
 * Holds a list of chat entries, each with content and a creation time as strings, three int type
 * fields and two playback flags. isPlayed and isPlaying live on each entry and start false.
 * Because getList returns the stored list, changing a flag on one of its entries changes this
 * object.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * The chat with the device.
 */
public class ImLogInfo implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String content;
        private String created_at;
        /**
         * sendtype, type and type2 are raw ints with no named constants here; they read 0 when
         * never set, which looks the same as a value set to 0.
         */
        private int sendtype;
        private int type;
        private int type2;
        private boolean isPlayed;
        private boolean isPlaying;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getSendtype() {
            return sendtype;
        }

        public void setSendtype(int sendtype) {
            this.sendtype = sendtype;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType2() {
            return type2;
        }

        public void setType2(int type2) {
            this.type2 = type2;
        }

        /**
         * The accessor names are getisPlayed and setisPlayed, and the same pattern holds for
         * isPlaying, so callers and any name-based mapping must use them as written.
         */
        public boolean getisPlayed() {
            return isPlayed;
        }

        public void setisPlayed(boolean isPlayed) {
            this.isPlayed = isPlayed;
        }

        public boolean getisPlaying() {
            return isPlaying;
        }

        public void setisPlaying(boolean isPlaying) {
            this.isPlaying = isPlaying;
        }
    }
}
