/*
 * Builds the payload for querying reading counts for a user and device. It carries push token, app
 * id and a language value read once from the shared helper when the request is created.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:LookUpBookReadCountRequest
 */
public class LookUpBookReadCountRequest {
    LookUpBookReadCountBody data = new LookUpBookReadCountBody();

    public LookUpBookReadCountRequest(String userId, String deviceId, String pushToken, String app_id) {
        data.userId = userId;
        data.deviceId = deviceId;
        data.pushToken = pushToken;
        data.app_id = app_id;
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    class LookUpBookReadCountBody extends BaseRequest {
        public String userId;
        public String deviceId;
        public String pushToken;
        public String languageVersion;
    }
}
