/*
 * Builds the payload for logging out a user by token. Its body declares its own app_id instead of
 * extending BaseRequest, and carries no language value.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

/**
 * Desc:LogoutRequest
 */
public class LogoutRequest {

    LogoutBody data = new LogoutBody();

    public LogoutRequest(String userToken, String userId, String app_id) {
        this.data.userToken = userToken;
        this.data.userId = userId;
        this.data.app_id = app_id;
    }

    public class LogoutBody {
        public String userToken;
        public String userId;
        public String app_id;
    }
}
