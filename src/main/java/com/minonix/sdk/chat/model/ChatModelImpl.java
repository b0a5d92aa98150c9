/*
 * Sends chat requests to the server. Each method wraps the action name and request bean in a
 * BaseHttp and passes it, with the caller's result builder and listener, to HttpRequest. Five
 * methods call HttpRequest.post, while sendGroupChatVoice calls HttpRequest.update and also passes
 * a file path and a file type. The class keeps no state of its own beyond the context field it
 * inherits, which every call passes along. Callers supply both the URL and the action, so the same
 * method can reach different endpoints.
 */
package com.minonix.sdk.chat.model;

import android.content.Context;

import com.minonix.basic.net.BaseHttp;
import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.base.base.BasicServiceImpl;
import com.minonix.sdk.base.bean.JuanReqData;
import com.minonix.sdk.chat.bean.ClearGroupMessageReq;
import com.minonix.sdk.chat.bean.SendGroupMessageReq;
import com.minonix.sdk.chat.bean.SetMessageStateReq;

/**
 * 和服务端交互的接口
 */
public class ChatModelImpl extends BasicServiceImpl implements ChatModel {

    public ChatModelImpl(Context c) {
        super(c);
    }

    @Override
    public void getGroupChatList(String url, String action, JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener l) {
        HttpRequest.post(context, url, new BaseHttp(action, data), builder, l);
    }

    @Override
    public void clearGroupChatMessage(String url, String action, ClearGroupMessageReq data, HttpRequest.ResultBuilder builder, ResultListener l) {
        HttpRequest.post(context, url, new BaseHttp(action, data), builder, l);
    }

    @Override
    public void setMessageState(String url, String action, SetMessageStateReq data, HttpRequest.ResultBuilder builder, ResultListener l) {
        HttpRequest.post(context, url, new BaseHttp(action, data), builder, l);
    }

    @Override
    public void getGroupChatMaxID(String url, String action, JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener l) {
        HttpRequest.post(context, url, new BaseHttp(action, data), builder, l);
    }

    @Override
    public void sendGroupChatText(String url, String action, JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener l) {
        HttpRequest.post(context, url, new BaseHttp(action, data), builder, l);
    }

    @Override
    public void sendGroupChatVoice(String url, String action, String filePath, String fileType, SendGroupMessageReq data, HttpRequest.ResultBuilder builder, ResultListener l) {
        // Unlike the other methods, the file path and file type go to HttpRequest.update as
        // separate arguments alongside the request bean rather than inside it.
        HttpRequest.update(context, url, filePath, fileType, new BaseHttp(action, data), builder, l);
    }

}
