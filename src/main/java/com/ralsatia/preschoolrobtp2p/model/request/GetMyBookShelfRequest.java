/*
 * Builds the payload for listing the books on a user's shelf for a given device. User and device
 * ids, push token, app id and language are nested under the data field.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:GetMyBookShelfRequest
 */
public class GetMyBookShelfRequest {
    GetMyBookShelfBody data = new GetMyBookShelfBody();

    public GetMyBookShelfRequest(String userId, String deviceId, String pushToken, String app_id) {
        data.userId = userId;
        data.deviceId = deviceId;
        data.pushToken = pushToken;
        data.app_id = app_id;
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    class GetMyBookShelfBody extends BaseRequest {
        public String userId;
        public String deviceId;
        public String pushToken;
        public String languageVersion;
    }
}
