/*
 * Builds the payload for checking a captcha sent to an email address, with the app id and a
 * language value.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:VerifyCodeEmailRequest
 */
public class VerifyCodeEmailRequest {

    public VerifyCodeEmailBody data = new VerifyCodeEmailBody();

    public VerifyCodeEmailRequest(String email, String captcha,String app_id) {
        data.email = email;
        data.app_id = app_id;
        data.captcha = captcha;
        // The language is read from the shared helper at construction, as in the other email
        // requests.
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    class VerifyCodeEmailBody extends BaseRequest {
        public String email;
        public String captcha;
        public String password;
        public String languageVersion;
    }
}
