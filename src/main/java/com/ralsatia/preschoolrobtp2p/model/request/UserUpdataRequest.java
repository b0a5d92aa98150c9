/*
 * Builds the payload for updating a user's profile. Name, nickname and head picture go in the
 * body, plus a nested extendedJson object for extra attributes.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

/**
 * Desc:UserUpdataRequest
 */
public class UserUpdataRequest {

    /**
     * The body is created with empty strings for height, weight and blood type, and the
     * constructor never changes them, so those three always start empty.
     */
    public UserUpdataBody data = new UserUpdataBody("", "", "");

    public UserUpdataRequest(String userId, String userName, String nickName, String headPic, String app_id) {
        data.userId = userId;
        data.userName = userName;
        data.nickName = nickName;
        data.headPic = headPic;
        data.app_id = app_id;
    }

    public class UserUpdataBody extends BaseRequest {

        public String userId;
        public String userName;
        public String nickName;
        public String headPic;

        public ExtendedJson extendedJson = new ExtendedJson();

        public UserUpdataBody(String height, String body_weight, String blood_type) {
            extendedJson.height = height;
            extendedJson.body_weight = body_weight;
            extendedJson.blood_type = blood_type;
        }

        public class ExtendedJson {
            public String height;
            public String body_weight;
            public String blood_type;
        }
    }
}
