/*
 * Request body for a paged list: how many entries to return, where to start, and whether to read
 * in reverse order.
 */
package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: count, reverse, start.
 */
public class GetNoticeMessageListReq extends JuanReqData {

    /**
     * Unset fields keep their defaults, so a fresh body sends count 0, start 0 and reverse false.
     */
    private int count;
    private boolean reverse;
    private int start;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean getReverse() {
        return reverse;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
