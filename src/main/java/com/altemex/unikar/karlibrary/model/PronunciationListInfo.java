/*
 * Wraps the reply's pronList array of voices; the list stays null when the field is missing from
 * the reply.
 */
package com.altemex.unikar.karlibrary.model;

import java.util.List;

/**
 * Result of getPronPersonList.
 */
public class PronunciationListInfo {
    private List<PronunciationPersonInfo> pronList;

    public List<PronunciationPersonInfo> getPronList() {
        return pronList;
    }

    public void setPronList(List<PronunciationPersonInfo> pronList) {
        this.pronList = pronList;
    }

}
