/*
 * Holds a parsed category-list reply as nested read-only objects: the reply, its audioinfos
 * wrapper, and each category's id, name and icon URL.
 */
package com.evvovan.www.loye.code.educationline.bean;

import java.util.List;

/**
 * Reply of father/classList and father/audioList for categories: retcode 0 is success and
 * audioinfos.cats holds the category cells.
 */
public class EducationLineCollectBean {
    /**
     * An absent retcode leaves 0 here, the same value as success.
     */
    private int retcode;
    private AudioinfosBean audioinfos;

    public int getRetcode() {
        return retcode;
    }

    public AudioinfosBean getAudioinfos() {
        return audioinfos;
    }

    public static class AudioinfosBean {
        /**
         * Null when the reply carries no cats; callers reach it through two getters, and either of
         * them can return null.
         */
        private List<CatsBean> cats;

        public List<CatsBean> getCats() {
            return cats;
        }

        public static class CatsBean {
            private String cat_id;
            private String cat_name;
            private String cat_icon_url;

            public String getCat_id() {
                return cat_id;
            }

            public String getCat_name() {
                return cat_name;
            }

            public String getCat_icon_url() {
                return cat_icon_url;
            }
        }
    }
}
