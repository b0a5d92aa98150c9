/*
 * Retrofit interface whose methods take the full address on each call through @Url, so one service
 * can reach any host. Each answer arrives as an RxJava Observable of a JSON object.
 */
package com.minonix.basic.net;

import org.json.JSONObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The cloud's two request forms: a JSON (or form) body, and a multipart upload of the request
 * JSON with one file.
 */
public interface ApiService {
    @POST
    Observable<JSONObject> post(@Url String url, @Body RequestBody body);

    /**
     * Multipart form: the request JSON and the file travel as two separate parts.
     */
    @Multipart
    @POST
    Observable<JSONObject> update(@Url String url, @Part MultipartBody.Part json, @Part MultipartBody.Part file);
}
