/*
 * Retrofit interface visible only in this package, where ImageRequest gets it through
 * NetworkClient. Each method POSTs a JSON body to a path relative to the shared base address.
 */
package com.prirara.photoviewlib.manager;

import com.google.gson.JsonObject;
import com.prirara.photoviewlib.entity.QINIUConfigEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/** App-server calls of the photo library. */
interface PhotoApi {
    /**
     * The only endpoint that also takes query parameters, which are filled from the map.
     */
    @POST("ralsatia-user-center-interface-web/userInter/1.0/qiniuConfig")
    Call<QINIUConfigEntity> qiniuConfig(@QueryMap Map<String, Object> params, @Body JsonObject body);

    @POST("ralsatia-property-mobile-web/photo/upload")
    Call<JsonObject> imageUpload(@Body JsonObject body);

    @POST("ralsatia-property-mobile-web/photo/list")
    Call<JsonObject> requestImages(@Body JsonObject body);

    @POST("ralsatia-property-mobile-web/photo/delete")
    Call<JsonObject> deleteImages(@Body JsonObject body);
}
