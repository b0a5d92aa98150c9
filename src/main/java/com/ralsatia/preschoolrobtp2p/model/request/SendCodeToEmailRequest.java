/*
 * Builds the payload asking for a verification code to be sent to an email address. It carries
 * only the email, app id and a language value read at construction.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

import com.prirara.publiclib.pub_utils.LanguageHelper;

/**
 * Desc:SendCodeToEmailRequest
 */
public class SendCodeToEmailRequest {

    public SendCodeToEmailBody data = new SendCodeToEmailBody();

    public SendCodeToEmailRequest(String email, String app_id) {
        data.email = email;
        data.app_id = app_id;
        data.languageVersion=LanguageHelper.getLocalLanguageForUserCenter();
    }

    class SendCodeToEmailBody extends BaseRequest {
        public String email;
        public String languageVersion;

    }
}
