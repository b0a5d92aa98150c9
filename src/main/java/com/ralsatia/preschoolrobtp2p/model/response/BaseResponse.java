/*
 * Has no data field, so any data in a reply is ignored when parsing into this type.
 */
package com.ralsatia.preschoolrobtp2p.model.response;

/** Envelope of the user centre's replies: result flag, code and message (ThirdLoginBean carries its data). */
public class BaseResponse {
    public boolean result;
    public String code;
    public String message;

    public boolean isResult() {
        return result;
    }
}
