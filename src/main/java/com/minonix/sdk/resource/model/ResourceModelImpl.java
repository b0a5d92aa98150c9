/*
 * Carries out each resource operation in ResourceModel the same way. It wraps the action name and
 * the request data in a new BaseHttp and posts it to the given URL with HttpRequest.post. It uses
 * the Context field inherited from BasicServiceImpl. The result builder and listener are handed to
 * the post unchanged, so this class never parses or handles responses. The method bodies are
 * identical and differ only in the request type each one accepts.
 */
package com.minonix.sdk.resource.model;

import android.content.Context;

import com.minonix.basic.net.BaseHttp;
import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.base.base.BasicServiceImpl;
import com.minonix.sdk.base.bean.JuanReqData;
import com.minonix.sdk.resource.bean.AddCustomResourceReq;
import com.minonix.sdk.resource.bean.CollectionAddReq;
import com.minonix.sdk.resource.bean.CollectionDeleteReq;
import com.minonix.sdk.resource.bean.CollectionListReq;
import com.minonix.sdk.resource.bean.DeleteCustomResourceReq;
import com.minonix.sdk.resource.bean.GetPlayListReq;
import com.minonix.sdk.resource.bean.PlayResourceReq;
import com.minonix.sdk.resource.bean.ResetCustomAlbumReq;
import com.minonix.sdk.resource.bean.SearchResourceReq;
import com.minonix.sdk.resource.bean.SetPlayModeReq;
import com.minonix.sdk.resource.bean.StopResourceReq;

/**
 * @ClassName: ResourceModelImpl
 */
public class ResourceModelImpl extends BasicServiceImpl implements ResourceModel {

    /**
     * The context is stored by the superclass, and every post below reads it from that inherited
     * field.
     */
    public ResourceModelImpl(Context context) {
        super(context);
    }

    /**
     * Lists categories or modules. Any JuanReqData subtype is accepted, for example a
     * ModuleListReq carrying its age string.
     */
    @Override
    public void getCateOrModulesList(String url, String action, JuanReqData data,
                                     HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {

        // A fresh BaseHttp is built for each call, so no request state is shared between calls.
        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Fetches resources for a category or module; the caller picks the URL and action that
     * separate it from the listing call above.
     */
    @Override
    public void getCateOrModulesResource(String url, String action, JuanReqData data,
                                         HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {
        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Fetches a play list; only a GetPlayListReq can be passed here.
     */
    @Override
    public void getResourceList(String url, String action, GetPlayListReq data,
                                HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {
        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Asks for a playback action. The PlayResourceReq's act code, such as ACT_NEXT, and its id and
     * catid fields say what to play.
     */
    @Override
    public void playResource(String url, String action, PlayResourceReq data,
                             HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {

        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Stops playback using a StopResourceReq.
     */
    @Override
    public void stopResource(String url, String action, StopResourceReq data,
                             HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {

        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Fetches the favorites list for the given CollectionListReq.
     */
    @Override
    public void getCollectionList(String url, String action, CollectionListReq data,
                                  HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {

        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Adds favorites. The CollectionAddReq's ids list goes in as it stands, so it should be filled
     * before this call.
     */
    @Override
    public void addFavorite(String url, String action, CollectionAddReq data,
                            HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {

        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Removes favorites described by a CollectionDeleteReq.
     */
    @Override
    public void delFavorite(String url, String action, CollectionDeleteReq data,
                            HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {

        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Fetches play history. The parameter is untyped, so a PlayHistoryReq with its favBind and
     * from values is one fitting body.
     */
    @Override
    public void getPlayHistory(String url, String action, JuanReqData data,
                               HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {

        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Deletes play history; any JuanReqData subtype is accepted.
     */
    @Override
    public void deletePlayHistory(String url, String action, JuanReqData data,
                                  HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {

        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Fetches playback state, for which a GetPlayStateReq carrying favBind fits the untyped
     * parameter.
     */
    @Override
    public void getPlayState(String url, String action, JuanReqData data,
                             HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {

        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Sets the play mode from a SetPlayModeReq.
     */
    @Override
    public void setPlayMode(String url, String action, SetPlayModeReq data,
                            HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {

        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Adds resource ids to a custom album. The AddCustomResourceReq should hold both albumId and
     * the add list before the call.
     */
    @Override
    public void addResource(String url, String action, AddCustomResourceReq data,
                            HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {

        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Removes resource ids from a custom album, as listed in the DeleteCustomResourceReq remove
     * list.
     */
    @Override
    public void deleteResource(String url, String action, DeleteCustomResourceReq data,
                               HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {
        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Lists custom albums; any JuanReqData subtype is accepted.
     */
    @Override
    public void getCustomAlbumList(String url, String action, JuanReqData data,
                                   HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {

        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Resets one custom album, chosen by the albumId in the ResetCustomAlbumReq.
     */
    @Override
    public void resetCustomAlbum(String url, String action, ResetCustomAlbumReq data,
                                 HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {
        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Searches resources. The SearchResourceReq always asks for 20 items, with the page chosen by
     * setPage.
     */
    @Override
    public void searchResource(String url, String action, SearchResourceReq data,
                               HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {
        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

    /**
     * Fetches search hot words; any JuanReqData subtype is accepted.
     */
    @Override
    public void searchHotword(String url, String action, JuanReqData data,
                              HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener) {
        HttpRequest.post(context, url, new BaseHttp(action, data), resultBuilder, resultListener);
    }

}
