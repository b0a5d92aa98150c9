// Stand-in for the UCS RTC/TCP SDK (UcsReason): a status code with its message.
package com.ucsrtctcp.data;

public class UcsReason {
    private final int reason;
    private final String msg;

    public UcsReason(int reason, String msg) {
        this.reason = reason;
        this.msg = msg;
    }

    public int getReason() {
        return reason;
    }

    public String getMsg() {
        return msg;
    }
}
