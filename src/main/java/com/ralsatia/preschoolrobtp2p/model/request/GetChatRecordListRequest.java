/*
 * Builds the payload for querying a device's chat records, filtered by content, scene and a
 * begin/end time range.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

/**
 * Desc:GetChatRecordListRequest
 */
public class GetChatRecordListRequest {
    GetChatRecordListBody data =new GetChatRecordListBody();

    /**
     * All five arguments are stored as given with no parsing, so the time range format is whatever
     * the caller passes.
     */
    public GetChatRecordListRequest(String deviceId, String content, String scene, String beginTime, String endTime) {
        data.deviceId =deviceId;
        data.content =content;
        data.scene =scene;
        data.beginTime =beginTime;
        data.endTime =endTime;
    }

    class GetChatRecordListBody extends BaseRequest{
        public String deviceId;
        public String content;
        public String scene;
        public String beginTime;
        public String endTime;

    }
}
