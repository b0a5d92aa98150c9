/*
 * Sends the photo requests of PhotoApi asynchronously and turns each reply into an entity
 * CallbackInfo. The code is "0" on success and "404" on any HTTP error, empty body or network
 * failure. The upload-settings request reports on the default EventBus, so a subscriber must be
 * registered before its reply arrives; the other three requests report to the listener passed in.
 * The service proxy comes from NetworkClient, which creates it once and then reuses it.
 */
package com.prirara.photoviewlib.manager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prirara.photoviewlib.entity.CallbackInfo;
import com.prirara.photoviewlib.entity.FamilyPhotoInfo;
import com.prirara.photoviewlib.entity.QINIUConfigEntity;
import com.prirara.photoviewlib.listener.ImageRequestListener;
import com.prirara.publiclib.network.NetworkClient;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Photo calls of the app server: the upload settings (posted on EventBus) and recording uploaded photos. */
public class ImageRequest implements ImageRequestListener {

    private static PhotoApi api() {
        return NetworkClient.getInstance().getService(PhotoApi.class);
    }

    @Override
    public void requestQINIUConfig(String userId, String token, int type) {
        // The token travels as a query parameter, while the user id and function type go in the
        // JSON body.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("funType", type);
        // NetworkClient sets no callback executor, so under Retrofit's Android default these
        // callbacks run on the main thread.
        api().qiniuConfig(params, body).enqueue(new Callback<QINIUConfigEntity>() {
            @Override
            public void onResponse(Call<QINIUConfigEntity> call, Response<QINIUConfigEntity> response) {
                QINIUConfigEntity e = response.body();
                // Success needs a 2xx status, a parsed body and a non-null token. A 200 reply
                // whose token is null is still posted as a failure with no data.
                boolean ok = response.isSuccessful() && e != null && e.getToken() != null;
                // When no body was parsed, the message is the HTTP status code as text. Otherwise
                // it is the body's own message, even on failure. The entity is attached only when
                // ok.
                EventBus.getDefault().post(new CallbackInfo<>(ok ? "0" : "404", e == null ? String.valueOf(response.code()) : e.getMessage(), ok ? e : null));
            }

            @Override
            public void onFailure(Call<QINIUConfigEntity> call, Throwable t) {
                // Network and parse errors post the exception's message with no data, so
                // subscribers see the same shape as an HTTP failure.
                EventBus.getDefault().post(new CallbackInfo<QINIUConfigEntity>("404", t.getMessage(), null));
            }
        });
    }

    /** Records the uploaded photos (their addresses) for the user, with an optional place. */
    public void imageUpload(String userId, List<String> urls, String location, final com.prirara.photoviewlib.listener.CallbackInfo callback) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("location", location);
        JsonArray list = new JsonArray();
        // An empty urls list still sends an empty array. A null list throws here, before any
        // request is made.
        for (String url : urls) list.add(url);
        body.add("imageUrls", list);
        api().imageUpload(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Success and HTTP failure both pass the reason text and whatever JsonObject
                // Retrofit parsed, which may be null.
                callback.onCallback(new CallbackInfo<>(response.isSuccessful() ? "0" : "404", String.valueOf(response.message()), response.body()));
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onCallback(new CallbackInfo<>("404", t.getMessage(), null));
            }
        });
    }

    /** One page of the user's shared family posts, newest first; data is a map whose "list" holds the posts. */
    public void requestImages(String userId, String pageNumber, String pageSize, String startTime, String endTime,
                              final com.prirara.photoviewlib.listener.CallbackInfo callback) {
        // Paging values and time bounds are sent as JSON strings exactly as given, with no checks
        // here.
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("pageNumber", pageNumber);
        body.addProperty("pageSize", pageSize);
        body.addProperty("startTime", startTime);
        body.addProperty("endTime", endTime);
        api().requestImages(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject json = response.body();
                // A non-2xx status or an empty body stops here with the status code as the
                // message, so the callback never sees a partial list.
                if (!response.isSuccessful() || json == null) {
                    callback.onCallback(new CallbackInfo<>("404", String.valueOf(response.code()), null));
                    return;
                }
                // The data map always holds a "list" key, which is empty when the reply has none,
                // so callers can read it without a presence check.
                java.util.TreeMap<String, Object> data = new java.util.TreeMap<>();
                List<FamilyPhotoInfo> list = new java.util.ArrayList<>();
                if (json.has("list")) {
                    // Elements are converted one by one, keeping the reply's order.
                    for (com.google.gson.JsonElement e : json.getAsJsonArray("list")) list.add(new com.google.gson.Gson().fromJson(e, FamilyPhotoInfo.class));
                }
                data.put("list", list);
                callback.onCallback(new CallbackInfo<>("0", "", data));
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onCallback(new CallbackInfo<>("404", t.getMessage(), null));
            }
        });
    }

    /** Deletes a shared post and its photos. */
    public void deleteIamges(String id, List<String> imageUrls, final com.prirara.photoviewlib.listener.CallbackInfo callback) {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        JsonArray urls = new JsonArray();
        // A null list becomes an empty array instead of throwing, unlike imageUpload.
        if (imageUrls != null) for (String u : imageUrls) urls.add(u);
        body.add("imageUrls", urls);
        api().deleteImages(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                callback.onCallback(new CallbackInfo<>(response.isSuccessful() ? "0" : "404", String.valueOf(response.message()), response.body()));
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onCallback(new CallbackInfo<>("404", t.getMessage(), null));
            }
        });
    }
}
