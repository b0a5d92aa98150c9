/*
 * One word of an evaluated line with its score; a plain holder filled by parsing, with score 0.0
 * when absent.
 */
package com.altemex.unikar.karlibrary.model;

/**
 * One evaluated word.
 */
public class OralWord {
    private String text;
    private double score;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

}
