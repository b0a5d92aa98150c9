/*
 * Gson beans for the apkInfo reply: ApkInfo wraps the list of items, each a Data entry. No field
 * has @SerializedName, so the JSON keys must equal the field names, private fields included, since
 * Gson reads fields directly.
 */
package com.ralsatia.preschoolrobtp2p.model;

import java.io.Serializable;
import java.util.List;

/** Home-page content list of the app server: items of categories (albums, apps) with their pictures. */
public class ApkInfoResponse {

    public static class ApkInfo {
        public List<Data> list;

        /**
         * Serializable, so a whole item can be written into a Bundle or Intent extra.
         */
        public static class Data implements Serializable {
            public String type;
            public String channel;
            public String channelMark;
            public String imageUrl;
            /**
             * Gson fills this only when the reply carries an isTitle key; setTitle lets code mark
             * rows as headers after parsing.
             */
            private boolean isTitle;
            private String bak1;
            private String bak2;
            private String catagoryId;
            private String catagoryName;

            /** Category id of the album search. */
            public String getBak1() {
                return bak1;
            }

            /** Search text of the album search. */
            public String getBak2() {
                return bak2;
            }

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

            public boolean isTitle() {
                return isTitle;
            }

            public void setTitle(boolean title) {
                this.isTitle = title;
            }
        }
    }
}
