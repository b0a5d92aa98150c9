/*
 * Builds the payload for fetching popular book listings for a user and device, filtered by a type
 * string. It has the same fields as the today's-books request.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:GetHotBookPictureRequest
 */
public class GetHotBookPictureRequest {
    GetHotBookPictureBody data = new GetHotBookPictureBody();

    public GetHotBookPictureRequest(String userId, String deviceId, String type, String pushToken, String app_id) {
        data.userId = userId;
        data.deviceId = deviceId;
        // type is a String here, unlike the int used by the batch delete body.
        data.type = type;
        data.pushToken = pushToken;
        data.app_id = app_id;
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    class GetHotBookPictureBody extends BaseRequest {
        public String userId;
        public String deviceId;
        public String type;
        public String pushToken;
        public String languageVersion;
    }
}
