/*
 * Builds the payload for checking whether a token is the user's current one. It sends user id,
 * token, app id and a language value, but no push token.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:IsUserCurrentTokenRequest
 */
public class IsUserCurrentTokenRequest {
    IsUserCurrentTokenBody data = new IsUserCurrentTokenBody();

    public IsUserCurrentTokenRequest(String userId, String userToken, String app_id) {
        data.userId = userId;
        data.userToken = userToken;
        data.app_id = app_id;
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    class IsUserCurrentTokenBody extends BaseRequest {
        public String userId;
        public String userToken;
        public String languageVersion;
    }
}
