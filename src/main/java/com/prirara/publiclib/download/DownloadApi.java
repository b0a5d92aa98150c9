/*
 * Declares the Retrofit HTTP calls used by the download code: a streamed ranged GET for the file
 * body, plus HEAD and GET probes that send Range and If-Range headers, so the caller can check
 * resume support and whether the file has changed.
 */
package com.prirara.publiclib.download;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    /**
     * 下载全部文件(支持断点)
     */
    @Streaming
    @GET
    Flowable<Response<ResponseBody>> download(@Header("Range") String start, @Url String url);

    @HEAD
    Observable<Response<Void>> HEAD_WithIfRange(@Header("Range") String range, @Header("If-Range") String ifRange, @Url String url);

    /**
     * 带有StartRange的HEAD
     */
    @HEAD
    Observable<Response<Void>> HEAD(@Header("Range") String startRange, @Url String url);

    /**
     * 请求全部文件，但是需要验证它的etag是否正确(在服务器文件没改变的情况下，会返回206，否则200)
     */
    @GET
    Observable<Response<Void>> GET_withIfRange(@Header("Range") String startRange, @Header("If-Range") String etag, @Url String url);
}
