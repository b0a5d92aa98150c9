/*
 * Builds the payload for removing a family binding for a user and device. It nests push token, app
 * id and a language value, read at construction, under the data field.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:DeleteFamilyRequest
 */
public class DeleteFamilyRequest {
    DeleteFamilyBody data = new DeleteFamilyBody();

    public DeleteFamilyRequest(String userid, String deviceid, String pushToken, String app_id) {
        data.userId = userid;
        data.deviceId = deviceid;
        data.pushToken = pushToken;
        data.app_id = app_id;
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    class DeleteFamilyBody extends BaseRequest {
        public String userId;
        public String deviceId;
        public String pushToken;
        public String languageVersion;
    }
}
