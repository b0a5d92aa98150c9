/*
 * Retrofit endpoint that posts a ThirdLoginRequest as the body and returns a Call, which must be
 * executed or enqueued to yield a ThirdLoginBean.
 */
package com.evvovan.www.loye.code.login;

import com.evvovan.www.loye.code.login.bean.ThirdLoginBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MyAPIService {

    @POST("ralsatia-user-center-interface-web/userInter/1.0/silenceRegisterLogin?")
    Call<ThirdLoginBean> thirdlogin(@Body ThirdLoginRequest mThirdLoginRequest);
}
