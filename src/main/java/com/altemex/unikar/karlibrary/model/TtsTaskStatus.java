/*
 * Status of the queried voices as a list of read-only entries, filled only by reflective parsing.
 */
package com.altemex.unikar.karlibrary.model;

import java.util.List;

/**
 * Result of queryTaskStatus: one entry per queried voice.
 */
public class TtsTaskStatus {
    private List<TtsTaskStatus.CodeEntryBean> codeEntry;

    public List<TtsTaskStatus.CodeEntryBean> getCodeEntry() {
        return codeEntry;
    }

    public void setCodeEntry(List<TtsTaskStatus.CodeEntryBean> codeEntry) {
        this.codeEntry = codeEntry;
    }

    public static class CodeEntryBean {
        /**
         * modeCode is a long here, while other classes hold it as a String; status, waitNum,
         * waitTime and percent read 0 when absent.
         */
        private long modeCode;
        private int status;
        private int waitNum;
        private int waitTime;
        private int percent;

        public long getModeCode() {
            return modeCode;
        }

        public int getStatus() {
            return status;
        }

        public int getWaitNum() {
            return waitNum;
        }

        public int getWaitTime() {
            return waitTime;
        }

        public int getPercent() {
            return percent;
        }
    }

}
