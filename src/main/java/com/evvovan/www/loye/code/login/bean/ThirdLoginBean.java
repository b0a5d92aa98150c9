/*
 * Response model that adds to BaseResponse a data object whose token, password, mobile and userId
 * strings Gson fills by their @SerializedName keys; data stays null when the reply has no data
 * key.
 */
package com.evvovan.www.loye.code.login.bean;

import com.ralsatia.preschoolrobtp2p.model.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class ThirdLoginBean extends BaseResponse {

    @SerializedName("data")
    public ThirdLoginDetailBean data;

    public class ThirdLoginDetailBean {
        @SerializedName("token")
        public String token;

        @SerializedName("password")
        public String password;

        @SerializedName("mobile")
        public String mobile;

        @SerializedName("userId")
        public String userId;
    }
}
