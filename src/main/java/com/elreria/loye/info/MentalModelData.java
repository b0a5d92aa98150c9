/*
 * Wraps one GrowplanBean describing a baby's growth plan: id, nickname, image, age, a list of tag
 * strings and tips. DeviceInfo.McidsBean holds one of these as its detail. The plan therefore
 * reaches callers through the device list.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * The growth plans of the user's babies.
 */
public class MentalModelData implements Serializable {
    private GrowplanBean growplan;

    public GrowplanBean getGrowplan() {
        return growplan;
    }

    public void setGrowplan(GrowplanBean growplan) {
        this.growplan = growplan;
    }

    public static class GrowplanBean implements Serializable {
        private String babyId;
        private String nickname;
        private String img;
        /**
         * age is a String rather than a number, so comparing or sorting ages needs parsing first;
         * BabyInfoData likewise keeps birthday as a String.
         */
        private String age;
        /**
         * tags here is a List of strings while BabyInfoData.tags is a single String, and nothing
         * in these types converts one form to the other.
         */
        private List<String> tags;
        private String tips;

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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
