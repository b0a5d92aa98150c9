/*
 * Holds one baby profile as six String fields with plain getters and setters, storing every value
 * exactly as set with no parsing or checks, so birthday, sex and tags stay strings and any field
 * never set reads null.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * A baby profile of the user.
 */
public class BabyInfoData implements Serializable {
    /**
     * The class is Serializable with no serialVersionUID, so the JVM derives one from the class
     * shape; adding or removing a field makes copies serialized before the change fail to read
     * back.
     */
    private String babyId;
    private String nickname;
    private String birthday;
    private String sex;
    private String img;
    private String tags;

    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Static and separately Serializable, so it can be built without a BabyInfoData;
     * DetailInfoBean.McidsBean stores a list of these, and that list serializes only because this
     * type is Serializable.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String enc;
        private String voc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnc() {
            return enc;
        }

        public void setEnc(String enc) {
            this.enc = enc;
        }

        public String getVoc() {
            return voc;
        }

        public void setVoc(String voc) {
            this.voc = voc;
        }
    }
}
