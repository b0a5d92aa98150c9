/*
 * Builds the payload for verifying a user's token. Token, user id and app id are nested under a
 * public data field, with no language value.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

/**
 * Desc: 验证Token请求
 */
public class VerifyTokenRequest {

    public VerifyTokenBody data = new VerifyTokenBody();

    public VerifyTokenRequest(String token, String userId, String app_id) {
        this.data.token = token;
        this.data.userId = userId;
        this.data.app_id = app_id;
    }

    public class VerifyTokenBody extends BaseRequest{
        public String token;
        public String userId;
    }
}
