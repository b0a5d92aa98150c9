/*
 * Holds a parsed audio-list reply as nested read-only objects, down to each item's id, name, icon,
 * taxonomys and play_url.
 */
package com.evvovan.www.loye.code.educationline.bean;

import java.util.List;

/**
 * Reply of father/audioList for one category: retcode 0 is success and audioinfos.contents holds
 * the audio items. The id is kept as text, the form the player screen reads it in.
 */
public class EducationLineDetailBean {
    /**
     * There are no setters or constructors, so these fields are filled only by reflection; an
     * absent retcode stays 0.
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
         * Null if the reply has no contents list, so callers must handle a missing list and an
         * empty one as different cases.
         */
        private List<ContentsBean> contents;

        public List<ContentsBean> getContents() {
            return contents;
        }

        public static class ContentsBean {
            private String id;
            private String name;
            private String icon;
            private String taxonomys;
            private String play_url;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getTaxonomys() {
                return taxonomys;
            }

            public String getPlay_url() {
                return play_url;
            }
        }
    }
}
