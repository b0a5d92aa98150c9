/*
 * One scored line of speech: integrity and score, the sample and user text, and the per-word
 * results in words.
 */
package com.altemex.unikar.karlibrary.model;

import java.util.List;

/**
 * One evaluated line of the oral evaluation reply.
 */
public class OralEvaluateResult {
    /**
     * Numeric fields read 0.0 when the reply omits them.
     */
    private double integrity;
    private double score;
    private String sample;
    private String usertext;

    public double getIntegrity() {
        return integrity;
    }

    public void setIntegrity(double integrity) {
        this.integrity = integrity;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getSample() {
        return sample;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public String getUsertext() {
        return usertext;
    }

    public void setUsertext(String usertext) {
        this.usertext = usertext;
    }

    /**
     * Has no setter, so only reflective parsing fills it; its elements are OralWord, and callers
     * cast them when reading through getWords.
     */
    private List<OralWord> words;

    public List getWords() {
        return words;
    }

}
