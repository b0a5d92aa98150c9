/*
 * result and the token state are separate: result reports whether the call succeeded, while
 * data.isCurrentUser reports the token.
 */
package com.ralsatia.preschoolrobtp2p.model.response;

/** Reply of the robot app server: result flag, message and data. */
public class IsUserCurrentTokenResponse {
    public boolean result;
    public String code;
    public String message;
    public Data data;

    public static class Data {
        /** "1" while the token is the user's current one. */
        public String isCurrentUser;
    }

    public boolean isResult() {
        return result;
    }
}
