/*
 * Plain mutable model of a story shaped for the host app, with camelCase names in place of the
 * reply's snake_case ones. Callers fill it field by field through the setters. Chapters are added
 * through the list that the getter returns, since that list has no setter.
 */
package cn.seldatra.android.opensdk.lib.audioinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A story as handed to the host app (e.g. to push it to a device).
 */
public class PushAudioInfo {
    private String audioId;
    private String audioName;
    private String audioAgeLabel;
    private String audioIntro;
    private String audioIcon;
    private String audioWriterName;
    private String audioAuthorName;
    /**
     * The count is boxed so an unknown count can stay null.
     */
    private Integer chapterCount;
    /**
     * The list starts empty, never null, so callers can add to it at once; the getter hands out
     * this same list, not a copy.
     */
    private List<PushAudioChapter> chapters = new ArrayList<>();

    public String getAudioId() { return audioId; }

    public void setAudioId(String audioId) { this.audioId = audioId; }

    public String getAudioName() { return audioName; }

    public void setAudioName(String audioName) { this.audioName = audioName; }

    public String getAudioAgeLabel() { return audioAgeLabel; }

    public void setAudioAgeLabel(String audioAgeLabel) { this.audioAgeLabel = audioAgeLabel; }

    public String getAudioIntro() { return audioIntro; }

    public void setAudioIntro(String audioIntro) { this.audioIntro = audioIntro; }

    public String getAudioIcon() { return audioIcon; }

    public void setAudioIcon(String audioIcon) { this.audioIcon = audioIcon; }

    public String getAudioWriterName() { return audioWriterName; }

    public void setAudioWriterName(String audioWriterName) { this.audioWriterName = audioWriterName; }

    public String getAudioAuthorName() { return audioAuthorName; }

    public void setAudioAuthorName(String audioAuthorName) { this.audioAuthorName = audioAuthorName; }

    public Integer getChapterCount() { return chapterCount; }

    public void setChapterCount(Integer chapterCount) { this.chapterCount = chapterCount; }

    public List<PushAudioChapter> getChapters() { return chapters; }

    public static class PushAudioChapter {
        /**
         * The ids here are text while the reply model carries a numeric chapter_id, so copying a
         * chapter needs a conversion to String.
         */
        private String chapterId;
        private String chapterName;
        /**
         * This may stay null for a chapter without a playable address.
         */
        private String playUrl;

        public String getChapterId() { return chapterId; }

        public void setChapterId(String chapterId) { this.chapterId = chapterId; }

        public String getChapterName() { return chapterName; }

        public void setChapterName(String chapterName) { this.chapterName = chapterName; }

        public String getPlayUrl() { return playUrl; }

        public void setPlayUrl(String playUrl) { this.playUrl = playUrl; }
    }
}
