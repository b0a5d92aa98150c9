/*
 * Builds the payload for adding a family member by mobile number, nesting all values in a body
 * under the data field.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:AddFamilyRequest
 */
public class AddFamilyRequest {
    AddFamilyBody data = new AddFamilyBody();

    public AddFamilyRequest(String userid, String deviceid, String mobile, String relationship, String pushToken, String app_id) {
        data.mobile = mobile;
        data.userId = userid;
        data.deviceId = deviceid;
        // The relationship argument is stored in the field named identity, so it travels in the
        // body under that name, not as relationship.
        data.identity = relationship;
        data.pushToken = pushToken;
        data.app_id = app_id;
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    class AddFamilyBody extends BaseRequest {
        public String mobile;
        public String userId;
        public String deviceId;
        public String identity;
        public String pushToken;
        public String languageVersion;
    }
}
