/*
 * Builds the payload for registering by mobile number with a captcha and password. It sets no
 * language value.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

/**
 * Desc: 注册的请求信息
 */
public class RegisterRequest {

    RegisterBody data = new RegisterBody();

    public RegisterRequest(String app_id, String app_key, String mobile, String captcha, String password, String pushToken) {
        data.app_id = app_id;
        data.app_key = app_key;
        data.mobile = mobile;
        data.captcha = captcha;
        data.password = password;
        // userId is always set to an empty string here, so the body never carries a null for it.
        data.userId = "";
        data.pushToken=pushToken;
    }

    class RegisterBody extends BaseRequest {
        public String app_key;
        public String mobile;
        public String captcha;
        public String password;
        public String userId;
        public String pushToken;
    }
}
