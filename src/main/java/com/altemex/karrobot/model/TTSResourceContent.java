/*
 * Serializable holder for one text to read, with its number, content, recorded WAV path and an
 * item type. It also serves as its own Comparator that orders by number. Any instance can serve as
 * the comparator, because compare uses only its two arguments.
 */
package com.altemex.karrobot.model;

import java.io.Serializable;
import java.util.Comparator;

/**
 * One text to read for the custom voice (its number, text and recorded file).
 */
public class TTSResourceContent implements Comparator<TTSResourceContent>, Serializable {
    private String number;
    private String content;
    private String wavPath;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWavPath() {
        return wavPath;
    }

    public void setWavPath(String wavPath) {
        this.wavPath = wavPath;
    }

    private int ITEM_TYPE;

    public int getITEM_TYPE() {
        return ITEM_TYPE;
    }

    public void setITEM_TYPE(int ITEM_TYPE) {
        this.ITEM_TYPE = ITEM_TYPE;
    }

    /** Orders texts by their number. */
    @Override
    public int compare(TTSResourceContent o1, TTSResourceContent o2) {
        // Numbers compare as integers, not text, so "2" sorts before "10". A null or non-numeric
        // number counts as Integer.MAX_VALUE, so those sort last and tie with each other.
        return Integer.compare(toInt(o1.getNumber()), toInt(o2.getNumber()));
    }

    private static int toInt(String number) {
        try {
            return Integer.parseInt(number);
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }

}
