/*
 * Request body that adds one string, videoId, to the shared JuanReqData fields.
 */
package com.minonix.sdk.video.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: videoId.
 */
public class ReportVideoIdReq extends JuanReqData {

    /**
     * Null until setVideoId runs.
     */
    private String videoId;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
