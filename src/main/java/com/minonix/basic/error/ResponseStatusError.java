/*
 * Unchecked NetError that carries a response's status number and raw data string with its message.
 * All three are fixed at construction.
 */
package com.minonix.basic.error;

public class ResponseStatusError extends NetError {

    private int    mStatus;
    private String mData;


    public ResponseStatusError(int status, String msg, String data) {
        super(msg);
        mStatus = status;
        mData = data;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getData() {
        return mData;
    }
}
