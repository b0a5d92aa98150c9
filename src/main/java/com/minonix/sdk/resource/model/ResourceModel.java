/*
 * Declares the resource cloud calls: categories and modules, play lists, play and stop,
 * favourites, play history, play state and mode, custom resources and albums, and search. Most
 * calls take a url, an action, a body, a result builder and a listener. All return void, so
 * results reach the caller only through the listener. Calls typed to the base JuanReqData accept
 * any subclass body.
 */
package com.minonix.sdk.resource.model;

import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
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
 * The cloud requests of this model; each posts its data to url under action.
 */
public interface ResourceModel {
    /**
     * The only call without a result builder; it takes just the url, action, body and listener.
     */
    void post(String url, String action, JuanReqData req, ResultListener listener);
    void getCateOrModulesList(String url, String action, JuanReqData data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    void getCateOrModulesResource(String url, String action, JuanReqData data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    /**
     * GetPlayListReq pages by cid, page and count, and adds favBind.
     */
    void getResourceList(String url, String action, GetPlayListReq data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    void playResource(String url, String action, PlayResourceReq data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    /**
     * StopResourceReq carries a single integer resId.
     */
    void stopResource(String url, String action, StopResourceReq data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    /**
     * CollectionListReq filters by type, pages by page and adds favBind.
     */
    void getCollectionList(String url, String action, CollectionListReq data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    void addFavorite(String url, String action, CollectionAddReq data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    /**
     * CollectionDeleteReq gets its ids at construction and has no setter for them.
     */
    void delFavorite(String url, String action, CollectionDeleteReq data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    void getPlayHistory(String url, String action, JuanReqData data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    /**
     * Typed to the base JuanReqData, so a PlayHistoryDeleteReq carrying ids can be passed here.
     */
    void deletePlayHistory(String url, String action, JuanReqData data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    void getPlayState(String url, String action, JuanReqData data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    /**
     * SetPlayModeReq carries one integer mode.
     */
    void setPlayMode(String url, String action, SetPlayModeReq data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    void addResource(String url, String action, AddCustomResourceReq data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    void deleteResource(String url, String action, DeleteCustomResourceReq data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    void getCustomAlbumList(String url, String action, JuanReqData data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    void resetCustomAlbum(String url, String action, ResetCustomAlbumReq data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    void searchResource(String url, String action, SearchResourceReq data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
    void searchHotword(String url, String action, JuanReqData data, HttpRequest.ResultBuilder resultBuilder, ResultListener resultListener);
}
