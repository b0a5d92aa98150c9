/*
 * Builds the payload for changing a user's password from old to new, nesting the values under a
 * public data field. It sets no language value.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

/**
 * Desc:ChangePWRequest
 */
public class ChangePWRequest {

    public ChangePWBoby data = new ChangePWBoby();

    public ChangePWRequest(String userId, String oldPassword, String newPassword, String app_id) {
        data.userId = userId;
        data.oldPassword = oldPassword;
        data.newPassword = newPassword;
        data.app_id = app_id;
    }

    class ChangePWBoby extends BaseRequest {
        public String oldPassword;
        public String newPassword;
        public String userId;
    }
}
