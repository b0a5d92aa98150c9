/*
 * Request body whose constructor copies three values into a nested object, so a field-based
 * serializer emits them under a data key.
 */
package com.evvovan.www.loye.code.login;

public class ThirdLoginRequest {

    ThirdLoginBody data = new ThirdLoginBody();

    class ThirdLoginBody {
        public String app_id;
        public String app_key;
        public String mobile;
    }

    public ThirdLoginRequest(String app_id, String app_key, String mobile) {
        this.data.app_id = app_id;
        this.data.app_key = app_key;
        this.data.mobile = mobile;
    }


}
