/*
 * Sends video id and token requests through its own BasicServiceImpl, built from the given
 * Context. Each method builds a URL from AppConfig.URL_HOST and a path, picks an action string and
 * a request body, and posts them. Each post uses DataBuilder.getObjectDataBuilder and passes the
 * caller's listener along to receive the result. The first two methods share the /users/video path
 * and differ only by action, while the third uses a path equal to its action.
 */
package com.minonix.sdk.video;

import android.content.Context;

import com.minonix.basic.net.DataBuilder;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AppConfig;
import com.minonix.sdk.base.base.BasicServiceImpl;
import com.minonix.sdk.base.base.PlusBaseService;
import com.minonix.sdk.base.bean.JuanReqData;
import com.minonix.sdk.video.bean.ReportVideoIdReq;

public class VideoManager {
    private PlusBaseService plusBaseService;

    public VideoManager(Context mContext) {
        plusBaseService = new BasicServiceImpl(mContext);
    }

    /**
     * 上报视频id，并同时获取token
     *
     * @param videoId
     * @param listener
     */
    private void reportAndgetVideoIdToken(String videoId, ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/video";
        String action = "app/videoid";
        ReportVideoIdReq req = new ReportVideoIdReq();
        req.setVideoId(videoId);
        // Only the video id is set on the request, and the caller's listener receives the reply
        // that holds the token.
        plusBaseService.post(url, action, req, DataBuilder.getObjectDataBuilder(), listener);
    }


    /**
     * 获取设备的视频id及token
     *
     * @param listener
     */
    private void getDeviceVideoIdToken(ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/video";
        String action = "app/getdevvid";
        // The body is a bare JuanReqData with no extra fields.
        JuanReqData req = new JuanReqData();
        plusBaseService.post(url, action, req, DataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * 获取指定设备的视频token
     *
     * @param listener
     */
    public void getAssignDeviceVideoIdToken(ResultListener listener) {
        // Unlike the two private methods, the URL path here matches the action string.
        String url = AppConfig.URL_HOST + "/video/app/getdev";
        String action = "video/app/getdev";
        JuanReqData req = new JuanReqData();
        plusBaseService.post(url, action, req, DataBuilder.getObjectDataBuilder(), listener);
    }
}
