/*
 * Builds the payload carrying a mobile number and app id for a verification code request.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

/**
 * Desc: 验证验证码请求
 */
public class VerifyCodeRequest {

    public VerifyCodeBody data = new VerifyCodeBody();

    public VerifyCodeRequest(String mobile, String app_id) {
        data.mobile = mobile;
        data.app_id = app_id;
    }

    class VerifyCodeBody extends BaseRequest {
        public String mobile;
    }
}
