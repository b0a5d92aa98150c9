/*
 * Reports device play state as an online flag and a PlayinfoBean. The PlayinfoBean holds a status
 * string and an ExtrasBean, whose ContentBean names the item with ids, title, cname, a large image
 * and length. Reading the current title means walking getPlayinfo(), getExtras(), getContent() and
 * then getTitle(). Each of the first three returns null when never set, so every level needs a
 * null check. All four levels are static nested Serializable types, so the whole tree serializes
 * together.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * What the device is playing.
 */
public class PlayStatusIInfo implements Serializable {
    private boolean online;
    private PlayinfoBean playinfo;

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public PlayinfoBean getPlayinfo() {
        return playinfo;
    }

    public void setPlayinfo(PlayinfoBean playinfo) {
        this.playinfo = playinfo;
    }

    public static class PlayinfoBean implements Serializable {
        /**
         * status is a free String, and nothing here limits it to a set of known values.
         */
        private String status;
        private ExtrasBean extras;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public ExtrasBean getExtras() {
            return extras;
        }

        public void setExtras(ExtrasBean extras) {
            this.extras = extras;
        }

        public static class ExtrasBean implements Serializable {
            private ContentBean content;

            public ContentBean getContent() {
                return content;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            public static class ContentBean implements Serializable {
                /**
                 * id and fid are separate ints, both 0 when never set; DanquBean.ResourcesBean
                 * also has an int fid, but nothing here links the two.
                 */
                private int id;
                private int fid;
                private String title;
                private String cname;
                /**
                 * img_large keeps its underscore in getImg_large and setImg_large, so callers use
                 * those names as written.
                 */
                private String img_large;
                private int length;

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

                public String getCname() {
                    return cname;
                }

                public void setCname(String cname) {
                    this.cname = cname;
                }

                public String getImg_large() {
                    return img_large;
                }

                public void setImg_large(String img_large) {
                    this.img_large = img_large;
                }

                public int getLength() {
                    return length;
                }

                public void setLength(int length) {
                    this.length = length;
                }
            }
        }
    }
}
