/*
 * Builds the payload for logging in by mobile number and password. It also carries device type,
 * push token, app key, app id and a language value.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:LoginRequest
 */
public class LoginRequest {
    LoginBody data = new LoginBody();

    public LoginRequest(String mobile, String deviceType, String password, String pushToken, String app_key, String app_id) {
        data.mobile = mobile;
        data.deviceType = deviceType;
        data.password = password;
        data.app_key = app_key;
        data.pushToken = pushToken;
        data.app_id = app_id;
        data.languageVersion= LanguageHelper.getLocalLanguageForUserCenter();
    }

    class LoginBody extends BaseRequest {
        public String mobile;
        /**
         * app_key is declared here rather than in BaseRequest, so only bodies that declare it
         * carry it.
         */
        public String app_key;
        public String password;
        public String deviceType;
        public String pushToken;
        public String languageVersion;
    }

}
