/*
 * Shared by the login and register calls of APIService, both of which answer with the user record
 * in data; data is null when the reply omits it.
 */
package com.ralsatia.preschoolrobtp2p.model.response;

/** Reply of the robot app server: result flag, message and data. */
public class RegisterResponse {
    public boolean result;
    public String code;
    public String message;
    public UserData data;

    /** The signed-in user. */
    public static class UserData {
        public String userId;
        public String token;
        public String mobile;
        public String userName;
        public String nickName;
        public String headPic;
        /** Sign-in token of the chat (IM) service. */
        public String imToken;
    }

    public boolean isResult() {
        return result;
    }
}
