/*
 * Carries the list of hot search words, and is Serializable so it can be passed in an Intent or
 * Bundle.
 */
package com.elreria.loye.model;

import java.io.Serializable;
import java.util.List;

/**
 * The search hot words.
 */
public class SearchKey implements Serializable {
    private List<String> hotWords;

    public List<String> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<String> hotWords) {
        this.hotWords = hotWords;
    }
}
