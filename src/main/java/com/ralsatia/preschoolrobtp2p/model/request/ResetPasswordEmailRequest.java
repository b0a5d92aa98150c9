/*
 * Builds the payload for setting a new password for an email account. Unlike the mobile reset, it
 * has no captcha and adds a language value read from the shared helper.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:ResetPasswordEmailRequest
 */
public class ResetPasswordEmailRequest {

    public ResetPWBody data = new ResetPWBody();

    public ResetPasswordEmailRequest(String email, String password, String app_id) {
        data.email = email;
        data.password = password;
        data.app_id = app_id;
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    class ResetPWBody extends BaseRequest {

        public String email;
        public String password;
        public String languageVersion;
    }
}
