/*
 * JSON-mapped model of one story. Its field names match the reply's snake_case keys so a
 * reflective parser can fill them, and the getters keep those names. Only data and the chapter
 * list have setters, which lets callers replace or filter the chapters after parsing.
 */
package cn.seldatra.android.opensdk.lib.audioinfo;

import java.util.List;

/**
 * Reply of /audio/info: a story and its chapters. A chapter the user may not hear has no play_url.
 */
public class AudioInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String audio_name;
        private String audio_age_label;
        private String audio_intro;
        private String audio_icon;
        private String audio_writer_name;
        private String audio_author_name;
        /**
         * The count is boxed, so an absent count stays null instead of reading as zero.
         */
        private Integer chapter_count;
        /**
         * This stays null unless the reply or setChapters fills it.
         */
        private List<ChaptersBean> chapters;

        public String getId() { return id; }

        public String getAudio_name() { return audio_name; }

        public String getAudio_age_label() { return audio_age_label; }

        public String getAudio_intro() { return audio_intro; }

        public String getAudio_icon() { return audio_icon; }

        public String getAudio_writer_name() { return audio_writer_name; }

        public String getAudio_author_name() { return audio_author_name; }

        public Integer getChapter_count() { return chapter_count; }

        public List<ChaptersBean> getChapters() { return chapters; }

        public void setChapters(List<ChaptersBean> chapters) { this.chapters = chapters; }

        public static class ChaptersBean {
            private String id;
            /**
             * The numeric chapter id is kept apart from the string id field above.
             */
            private int chapter_id;
            private String chapter_name;
            private String play_url;
            private int audio_id;
            private boolean is_free;

            public String getId() { return id; }

            public int getChapter_id() { return chapter_id; }

            public String getChapter_name() { return chapter_name; }

            public String getPlay_url() { return play_url; }

            public int getAudio_id() { return audio_id; }

            /**
             * The getter is named isIs_free because the boolean field is_free gets the is-prefix
             * getter convention.
             */
            public boolean isIs_free() { return is_free; }
        }
    }
}
