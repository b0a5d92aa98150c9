/*
 * Builds the payload for fetching the day's book listings for a user and device, filtered by a
 * type string. Push token, app id and language are nested under data.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:GetTodayBookPictureRequest
 */
public class GetTodayBookPictureRequest {
    GetTodayBookPictureBody data = new GetTodayBookPictureBody();

    public GetTodayBookPictureRequest(String userId, String deviceId, String type, String pushToken, String app_id) {
        data.userId = userId;
        data.deviceId = deviceId;
        data.type = type;
        data.pushToken = pushToken;
        data.app_id = app_id;
        // The language comes from the shared helper when the request is built, not when it is
        // sent.
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    class GetTodayBookPictureBody extends BaseRequest {
        public String userId;
        public String deviceId;
        public String type;
        public String pushToken;
        public String languageVersion;
    }
}
