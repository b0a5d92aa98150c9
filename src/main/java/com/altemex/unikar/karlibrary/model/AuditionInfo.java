/*
 * Holds the preview text and the volume, pitch and speed strings of one voice, as parsed from a
 * reply. The outer class has setters, but the nested entry is read-only.
 */
package com.altemex.unikar.karlibrary.model;

/**
 * Result of queryComposeAudioParam: the preview text and the voice tuning.
 */
public class AuditionInfo {
    private String text;
    private CodeEntry codeEntry;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public CodeEntry getCodeEntry() {
        return codeEntry;
    }

    public void setCodeEntry(CodeEntry codeEntry) {
        this.codeEntry = codeEntry;
    }

    /**
     * Has no setters, so only reflective JSON parsing fills it; fields missing from the reply stay
     * null.
     */
    public static class CodeEntry {
        private String volume;
        private String pitch;
        private String speed;

        public String getVolume() {
            return volume;
        }

        public String getPitch() {
            return pitch;
        }

        public String getSpeed() {
            return speed;
        }
    }

}
