// Stand-in for the call-forwarding SDK's ErrorCode (outside SDK, not served): a result code.
package com.welvetec;

public class ErrorCode {
    private final int code;

    public ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
