/*
 * Builds the payload for registering an account by email and password. It carries app id, app key,
 * push token and a language value; this body has no captcha field.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:RegisterEmailRequest
 */
public class RegisterEmailRequest {
    RegisterBody data = new RegisterBody();

    public RegisterEmailRequest(String app_id, String app_key, String email, String password, String pushToken) {
        data.app_id = app_id;
        data.app_key = app_key;
        data.email = email;
        data.password = password;
        data.pushToken = pushToken;
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    class RegisterBody extends BaseRequest {
        public String app_key;
        public String email;
        public String password;
        public String pushToken;
        public String languageVersion;
    }
}
