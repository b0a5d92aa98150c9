/*
 * Builds the payload for resetting a password by mobile number and captcha. The values are nested
 * under a public data field with the app id and no language value.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

/**
 * Desc:ResetPWRequest
 */
public class ResetPWRequest {

    public ResetPWBody data = new ResetPWBody();

    public ResetPWRequest(String mobile, String captcha, String password, String app_id) {
        data.mobile = mobile;
        data.captcha = captcha;
        data.password = password;
        data.app_id = app_id;
    }

    class ResetPWBody extends BaseRequest {

        public String mobile;
        public String captcha;
        public String password;
    }
}
