/*
 * Retrofit declarations for the chat registration call and the client state lookup; each method
 * returns a Call that the caller must enqueue or execute.
 */
package com.prirara.publiclib.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 与特定参数api相关的请求接口
 */

public interface APIMagicService {

    String GET_CLIENT_STATE = "ralsatia-property-mobile-web/online/?";

    /**
     * An absolute URL here overrides the Retrofit base URL, so this call ignores the host the
     * client is built with.
     */
    @POST("http://chat.example:8888/ralsatia-user-center-interface-web/userInter/1.0/sendDataIM")
    Call<RegisterChatDataResponse> registerChat(@Body RegisterChatDataRequest body);


    //client_key
    @GET(GET_CLIENT_STATE)
    Call<Object> getUserState(@Query("client_key") String key);
}
