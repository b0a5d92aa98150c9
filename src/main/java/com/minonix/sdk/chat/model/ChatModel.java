/*
 * Declares the group-chat cloud calls: listing chats, clearing messages, setting message state,
 * reading the largest id, and sending text or voice. Each call takes a url, an action name, a
 * request body, a result builder and a listener. All return void, so the outcome reaches callers
 * only through the listener.
 */
package com.minonix.sdk.chat.model;

import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.base.bean.JuanReqData;
import com.minonix.sdk.chat.bean.ClearGroupMessageReq;
import com.minonix.sdk.chat.bean.SendGroupMessageReq;
import com.minonix.sdk.chat.bean.SetMessageStateReq;

/**
 * The cloud requests of this model; each posts its data to url under action.
 */
public interface ChatModel {
    void getGroupChatList(String url, String action, JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener l);
    void clearGroupChatMessage(String url, String action, ClearGroupMessageReq data, HttpRequest.ResultBuilder builder, ResultListener l);
    void setMessageState(String url, String action, SetMessageStateReq data, HttpRequest.ResultBuilder builder, ResultListener l);
    void getGroupChatMaxID(String url, String action, JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener l);
    void sendGroupChatText(String url, String action, JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener l);
    /**
     * Alone among these calls it also takes a file path and a file type beside the request body.
     */
    void sendGroupChatVoice(String url, String action, String filePath, String fileType, SendGroupMessageReq data, HttpRequest.ResultBuilder builder, ResultListener l);
}
