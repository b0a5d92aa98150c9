/*
 * Holds a tracking reply: a state string and a list of steps, each with a time and a text. There
 * are no setters, so only a parser that sets fields directly fills them, and missing keys leave
 * them null.
 */
package com.evvovan.www.loye.code.mine.bean;

import java.util.List;

/**
 * Result of Home/Api/queryExpress: the tracking steps of one parcel, newest first.
 */
public class ExpressBean {

    private String state;
    private List<ExpressData> data;

    public String getState() {
        return state;
    }

    public List<ExpressData> getData() {
        return data;
    }

    public static class ExpressData {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
