/*
 * Builds the payload for listing family members bound to a user and device. It carries push token,
 * app id and a language value read once when constructed.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:GetFamilyRequest
 */
public class GetFamilyRequest {
    GetFamilyBody data = new GetFamilyBody();

    public GetFamilyRequest(String userid, String deviceid, String pushToken, String app_id) {
        data.userId = userid;
        data.deviceId = deviceid;
        data.pushToken = pushToken;
        data.app_id = app_id;
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    class GetFamilyBody extends BaseRequest {
        public String userId;
        public String deviceId;
        public String pushToken;
        public String languageVersion;
    }
}
