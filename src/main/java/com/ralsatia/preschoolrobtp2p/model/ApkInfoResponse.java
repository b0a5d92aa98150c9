package com.ralsatia.preschoolrobtp2p.model;

import java.io.Serializable;
import java.util.List;

/** Home-page content list of the app server: items of categories (albums, apps) with their pictures. */
public class ApkInfoResponse {

    public static class ApkInfo {
        public List<Data> list;

        public static class Data implements Serializable {
            public String type;
            public String channel;
            public String channelMark;
            public String imageUrl;
            public boolean isTitle;
            private String catagoryId;
            private String catagoryName;

            public String getCatagoryId() {
                return catagoryId;
            }

            public void setCatagoryId(String catagoryId) {
                this.catagoryId = catagoryId;
            }

            public String getCatagoryName() {
                return catagoryName;
            }

            public void setCatagoryName(String catagoryName) {
                this.catagoryName = catagoryName;
            }

            public void setTitle(boolean title) {
                this.isTitle = title;
            }
        }
    }
}
