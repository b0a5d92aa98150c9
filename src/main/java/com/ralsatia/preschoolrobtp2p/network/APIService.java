/*
 * Retrofit interface describing each app-server endpoint. Retrofit builds the implementation,
 * turns request beans into the body through its converter, and turns the response body into the
 * named reply type. Each method returns a Call, run with execute or enqueue, except
 * getQiNiuConfig, which returns an Observable and so needs an RxJava call adapter. Calls for the
 * signed-in user take a QueryMap, normally from APIUtils.toMap, which adds token and language to
 * the query string.
 */
package com.ralsatia.preschoolrobtp2p.network;

import com.ralsatia.preschoolrobtp2p.model.ApkInfoResponse;
import com.ralsatia.preschoolrobtp2p.model.request.AddBookReadCountRequest;
import com.ralsatia.preschoolrobtp2p.model.request.AddBookShelfByCodeRequest;
import com.ralsatia.preschoolrobtp2p.model.request.AddFamilyRequest;
import com.ralsatia.preschoolrobtp2p.model.request.BatchDeleteMyBookRequest;
import com.ralsatia.preschoolrobtp2p.model.request.DeleteMyBookRequest;
import com.ralsatia.preschoolrobtp2p.model.request.GetBookPictureByCodeRequest;
import com.ralsatia.preschoolrobtp2p.model.request.GetHotBookPictureRequest;
import com.ralsatia.preschoolrobtp2p.model.request.GetMyBookShelfRequest;
import com.ralsatia.preschoolrobtp2p.model.request.GetTodayBookPictureRequest;
import com.ralsatia.preschoolrobtp2p.model.request.LookUpBookReadCountRequest;
import com.ralsatia.preschoolrobtp2p.model.request.ChangePWRequest;
import com.ralsatia.preschoolrobtp2p.model.request.DeleteFamilyRequest;
import com.ralsatia.preschoolrobtp2p.model.request.FeedBackRequest;
import com.ralsatia.preschoolrobtp2p.model.request.GetChatRecordListRequest;
import com.ralsatia.preschoolrobtp2p.model.request.GetFamilyRequest;
import com.ralsatia.preschoolrobtp2p.model.request.GetMyBookPictureInfoRequest;
import com.ralsatia.preschoolrobtp2p.model.request.IsUserCurrentTokenRequest;
import com.ralsatia.preschoolrobtp2p.model.request.LoginRequest;
import com.ralsatia.preschoolrobtp2p.model.request.LogoutRequest;
import com.ralsatia.preschoolrobtp2p.model.request.QiNiuConfigRequest;
import com.ralsatia.preschoolrobtp2p.model.request.RegisterRequest;
import com.ralsatia.preschoolrobtp2p.model.request.ResetPWRequest;
import com.ralsatia.preschoolrobtp2p.model.request.UserUpdataRequest;
import com.ralsatia.preschoolrobtp2p.model.request.VerifyCodeRequest;
import com.ralsatia.preschoolrobtp2p.model.response.AddBookReadCountResponse;
import com.ralsatia.preschoolrobtp2p.model.response.AddFamilyResponse;
import com.ralsatia.preschoolrobtp2p.model.response.BookCountResponse;
import com.ralsatia.preschoolrobtp2p.model.response.BookListResponse;
import com.ralsatia.preschoolrobtp2p.model.response.DeleteFamilyResponse;
import com.ralsatia.preschoolrobtp2p.model.response.GetChatRecordListResponse;
import com.ralsatia.preschoolrobtp2p.model.response.GetFamilyResponse;
import com.ralsatia.preschoolrobtp2p.model.response.GetMyBookPictureInfoResponse;
import com.ralsatia.preschoolrobtp2p.model.response.IsUserCurrentTokenResponse;
import com.ralsatia.preschoolrobtp2p.model.response.QiNiuConfigResponse;
import com.ralsatia.preschoolrobtp2p.model.response.RegisterResponse;
import com.ralsatia.preschoolrobtp2p.model.response.SimpleResponse;
import com.ralsatia.preschoolrobtp2p.model.response.VersionInfoResponse;
import com.ralsatia.preschoolrobtp2p.ui.model.ChildContentResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** Web services of the robot app server (relative to NetworkClient's base address). */
public interface APIService {
    /**
     * No leading slash, so Retrofit resolves these paths against the base address's own path
     * instead of its host root.
     */
    String USER = "ralsatia-user-center-interface-web/userInter/1.0/";
    /**
     * Second path prefix; the family, feedback, chat, book, version and content endpoints sit
     * under it.
     */
    String PROPERTY = "ralsatia-property-mobile-web/";

    /**
     * No query map, so no token travels with the sign-in request; the reply's data holds the user.
     */
    @POST(USER + "login")
    Call<RegisterResponse> login(@Body LoginRequest body);

    /**
     * Sends a verification code; the reply carries only result and message, as SimpleResponse.
     */
    @POST(USER + "sendCode")
    Call<SimpleResponse> findRegisterCode(@Body VerifyCodeRequest body);

    /**
     * Registration also takes the query map, so the language, and an empty token when none is
     * stored, travel with it.
     */
    @POST(USER + "register")
    Call<RegisterResponse> register(@QueryMap Map<String, Object> params, @Body RegisterRequest body);

    /**
     * Password reset goes without a query map, so no token is sent.
     */
    @POST(USER + "resetPassword")
    Call<SimpleResponse> resetPassWord(@Body ResetPWRequest body);

    @POST(USER + "changePassword")
    Call<SimpleResponse> changePassWord(@QueryMap Map<String, Object> params, @Body ChangePWRequest body);

    @POST(USER + "isCurrentToken")
    Call<IsUserCurrentTokenResponse> isUserCurrentToken(@Body IsUserCurrentTokenRequest body);

    @POST(USER + "update")
    Call<SimpleResponse> userUpdata(@QueryMap Map<String, Object> params, @Body UserUpdataRequest body);

    /**
     * Signs out on the server; SimpleResponse is used because only the result matters.
     */
    @POST(USER + "logout")
    Call<SimpleResponse> exitLogin(@QueryMap Map<String, Object> params, @Body LogoutRequest body);

    /**
     * Returns an Observable: the request starts on subscribe, and each new subscription sends it
     * again.
     */
    @POST(USER + "qiniuConfig")
    Observable<QiNiuConfigResponse> getQiNiuConfig(@QueryMap Map<String, Object> params, @Body QiNiuConfigRequest body);

    @POST(PROPERTY + "family/add")
    Call<AddFamilyResponse> addFamily(@QueryMap Map<String, Object> params, @Body AddFamilyRequest body);

    @POST(PROPERTY + "family/delete")
    Call<DeleteFamilyResponse> deleteFamily(@QueryMap Map<String, Object> params, @Body DeleteFamilyRequest body);

    /**
     * The reply keeps data as a JsonObject, to be read as GetFamilyResponse describes.
     */
    @POST(PROPERTY + "family/list")
    Call<GetFamilyResponse> getFamily(@QueryMap Map<String, Object> params, @Body GetFamilyRequest body);

    @POST(PROPERTY + "feedback")
    Call<SimpleResponse> feedBack(@QueryMap Map<String, Object> params, @Body FeedBackRequest body);

    /**
     * No query map here; the reply groups the records into seven daily lists.
     */
    @POST(PROPERTY + "chat/list")
    Call<GetChatRecordListResponse> getRecordChatList(@Body GetChatRecordListRequest body);

    @POST(PROPERTY + "book/info")
    Call<GetMyBookPictureInfoResponse> getMyBookPictureInfo(@QueryMap Map<String, Object> params, @Body GetMyBookPictureInfoRequest body);

    @POST(PROPERTY + "book/readCount")
    Call<AddBookReadCountResponse> addBookReadCount(@QueryMap Map<String, Object> params, @Body AddBookReadCountRequest body);

    @GET(PROPERTY + "version")
    Call<VersionInfoResponse> updataVersion(@Query("pro") String pro, @Query("platform") String platform);

    /**
     * The whole request travels as one query value named params, and the reply is read straight
     * into ApkInfo, with no result envelope.
     */
    @GET(PROPERTY + "apkInfo")
    Call<ApkInfoResponse.ApkInfo> getConfigApkInfo(@Query("params") String params);

    /**
     * GET with a query map: each map entry becomes a query parameter, so the token and language go
     * into the address.
     */
    @GET(PROPERTY + "child/content")
    Call<ChildContentResponse> getChildContent(@QueryMap Map<String, Object> params);

    @GET(PROPERTY + "child/hot")
    Call<ChildContentResponse> getHotRecommend(@QueryMap Map<String, Object> params);

    /**
     * book/today, book/hot, book/shelf and book/byCode all answer with BookListResponse, so one
     * reply type serves them.
     */
    @POST(PROPERTY + "book/today")
    Call<BookListResponse> getTodayBookPicture(@QueryMap Map<String, Object> params, @Body GetTodayBookPictureRequest body);

    @POST(PROPERTY + "book/hot")
    Call<BookListResponse> getHotBookPicture(@QueryMap Map<String, Object> params, @Body GetHotBookPictureRequest body);

    @POST(PROPERTY + "book/shelf")
    Call<BookListResponse> getMyBookShelf(@QueryMap Map<String, Object> params, @Body GetMyBookShelfRequest body);

    @POST(PROPERTY + "book/shelf/delete")
    Call<SimpleResponse> deleteMyBook(@QueryMap Map<String, Object> params, @Body DeleteMyBookRequest body);

    /**
     * Removes several shelf books in one call; deleteMyBook is the single-book form.
     */
    @POST(PROPERTY + "book/shelf/batchDelete")
    Call<SimpleResponse> batchDeleteMyBook(@QueryMap Map<String, Object> params, @Body BatchDeleteMyBookRequest body);

    @POST(PROPERTY + "book/byCode")
    Call<BookListResponse> getBookPictureByCode(@QueryMap Map<String, Object> params, @Body GetBookPictureByCodeRequest body);

    @POST(PROPERTY + "book/shelf/addByCode")
    Call<SimpleResponse> addBookShelfByCode(@QueryMap Map<String, Object> params, @Body AddBookShelfByCodeRequest body);

    /**
     * The reply carries the reading statistics and book lists as BookCountResponse.
     */
    @POST(PROPERTY + "book/count")
    Call<BookCountResponse> lookUpBookReadCount(@QueryMap Map<String, Object> params, @Body LookUpBookReadCountRequest body);
}
