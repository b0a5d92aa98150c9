/*
 * Models one push message for Java serialization: an integer type mt and a DataBean that carries
 * the body as a plain string in content. The two classes nested in DataBean each wrap one string,
 * a baby share flag or a device error. DataBean never refers to them, so filling them from content
 * is left to the caller.
 */
package com.elreria.loye.model;

import java.io.Serializable;
import java.util.List;

/**
 * A push message: type (mt) and its data.
 */
public class MessagePushBean implements Serializable {
    private int mt;
    private DataBean data;

    public int getMt() {
        return mt;
    }

    public void setMt(int mt) {
        this.mt = mt;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stays a raw string whatever mt is, and nothing here parses it.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public static class ContentBabyShareFlag implements Serializable {
            private String babyShareFlag;

            public String getBabyShareFlag() {
                return babyShareFlag;
            }

            public void setBabyShareFlag(String babyShareFlag) {
                this.babyShareFlag = babyShareFlag;
            }
        }

        public static class ContentDeviceError implements Serializable {
            private String error;

            public String getError() {
                return error;
            }

            public void setError(String error) {
                this.error = error;
            }
        }
    }
}
