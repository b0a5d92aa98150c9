/*
 * Sends resource, playback, favorites, play-history, custom-album and search requests to the
 * server through one ResourceModel that the constructor creates. Each public method joins
 * AppConfig.URL_HOST and a path into a URL, picks an action string, fills a request bean and
 * passes these with a DataBuilder and the caller's ResultListener to one model method. A method
 * that returns data builds an anonymous ResultDataBuilder, which packs msg, result and data into a
 * map. A method that only reports success uses NoDataResultBuilder, and getCateResource calls post
 * with no builder. Each overload without a bindType argument forwards BIND_TYPE, and the model
 * field is the only state the methods share.
 */
package com.minonix.sdk.resource;

import android.content.Context;

import com.minonix.basic.net.DataBuilder;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AppConfig;
import com.minonix.sdk.base.bean.JuanReqData;
import com.minonix.sdk.resource.bean.AddCustomResourceReq;
import com.minonix.sdk.resource.bean.CateResourceReq;
import com.minonix.sdk.resource.bean.CollectionAddReq;
import com.minonix.sdk.resource.bean.CollectionDeleteReq;
import com.minonix.sdk.resource.bean.CollectionListReq;
import com.minonix.sdk.resource.bean.CollectionResourceReq;
import com.minonix.sdk.resource.bean.DeleteCustomResourceReq;
import com.minonix.sdk.resource.bean.GetPlayListReq;
import com.minonix.sdk.resource.bean.GetPlayStateReq;
import com.minonix.sdk.resource.bean.HomePageSelectReq;
import com.minonix.sdk.resource.bean.ModuleListReq;
import com.minonix.sdk.resource.bean.PlayHistoryDeleteReq;
import com.minonix.sdk.resource.bean.PlayHistoryReq;
import com.minonix.sdk.resource.bean.PlayResourceReq;
import com.minonix.sdk.resource.bean.ResetCustomAlbumReq;
import com.minonix.sdk.resource.bean.SearchResourceReq;
import com.minonix.sdk.resource.bean.SetPlayModeReq;
import com.minonix.sdk.resource.bean.StopResourceReq;
import com.minonix.sdk.resource.model.ResourceModel;
import com.minonix.sdk.resource.model.ResourceModelImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Every method returns right after handing its request to the model, so any outcome reaches the
 * caller only through the listener.
 */
public class ResourceManager {
    /**
     * Default favBind value, "user", that each shorter overload passes on to the overload taking
     * bindType.
     */
    private static final String BIND_TYPE = "user";
    /**
     * Package-private and set only by initResourceModel during construction, so every request
     * method needs a finished constructor before it can be called.
     */
    ResourceModel mResourceModel;

    /**
     * The constructor is the only caller of initResourceModel, so a ResourceManager never exists
     * without its model.
     */
    public ResourceManager(Context context){
        initResourceModel(context);
    }

    /**
     * The field has no initializer and this runs once from the constructor, so the null check
     * always passes and each manager gets its own new ResourceModelImpl. The lock is on the
     * ResourceModelImpl class, not this instance, so concurrent constructions wait on each other
     * but still build separate models.
     */
    private void initResourceModel(Context context){
        if(mResourceModel == null){
            synchronized (ResourceModelImpl.class){
                if(mResourceModel == null){
                    mResourceModel = new ResourceModelImpl(context);
                }
            }
        }
    }


    /***********************************分类专辑查看-start*************************************/

    /**
     * 获取模块或分类列表
     *
     * @param babyAge    0表示获取所有分类，大于0表示获取这个年龄段的 分类。
     * @param listener
     */
    public void getCategoryList(int babyAge, ResultListener listener) {
        // The path picks the server module, and the action string passed beside it names the
        // operation within that module.
        String url = AppConfig.URL_HOST + "/home/index";
        String action = "resource/good";
        ModuleListReq req = new ModuleListReq();
        // The age goes into the request unchecked, so any value the caller gives, including a
        // negative one, reaches the server.
        req.setAge(babyAge);


        // The map keys are exactly "data", "msg" and "result", and data is stored as given. Each
        // later method with a ResultDataBuilder repeats this same body, so a change to the map
        // shape must be made in each copy.
        DataBuilder.ResultDataBuilder dataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> model = new HashMap<>();
                model.put("data", data);
                model.put("msg", msg);
                model.put("result", result);
                return model;
            }
        };
        // Shares the "/home/index" path with getAlbumList and differs only by action and request
        // bean.
        mResourceModel.getCateOrModulesList(url, action, req, dataBuilder, listener);
    }


    /**
     * 获取分类专辑列表或模块的组合推荐列表
     *
     * @param cID        类目id 分类或模块的id
     * @param page       第几页
     * @param listener
     */
    public void getAlbumList(int cID, int page, ResultListener listener) {
        String url = AppConfig.URL_HOST + "/home/index";
        String action = "index/categorys";
        HomePageSelectReq req = new HomePageSelectReq();
        // The id travels as a string, so cID 15 becomes "15".
        req.setId(String.valueOf(cID));
        req.setPage(page);
        // Page size is fixed at 20 here, while getResourceList takes its count from the caller.
        req.setPagesize(20);

        DataBuilder.ResultDataBuilder dataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> model = new HashMap<>();
                model.put("data", data);
                model.put("msg", msg);
                model.put("result", result);
                return model;
            }
        };
        // Same URL as getCategoryList, but the "index/categorys" action and a model method that
        // fetches items within a category or module.
        mResourceModel.getCateOrModulesResource(url, action, req, dataBuilder, listener);
    }


    /**
     * 获取热门/最新/推荐列表
     *
     * @param pid        父id
     * @param page 第几页
     * @param listener
     */
    public void getCateResource(int pid,int page,ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/resource";
        String action = "resource/cate";
        CateResourceReq req = new CateResourceReq();
        req.setPid(pid);
        req.setPage(page);
        // Unlike the other methods, no DataBuilder is passed, so the response reaches the listener
        // in whatever form post gives it, and no page size is set on the request.
        mResourceModel.post(url, action, req, listener);
    }

    /***********************************分类专辑查看-end*************************************/


    /**************************************获取资源列表|切歌|停止播放-start******************************/

    /**
     * 获取播放列表
     *
     * @param aID        专辑id
     * @param page 第几页
     * @param count 每页数量
     * @param listener
     */
    public void getResourceList(int aID, int page,int count,ResultListener listener) {
        // Forwards BIND_TYPE as the bindType argument.
        getResourceList(aID, page, count, BIND_TYPE, listener);
    }

    /**
     * 获取播放列表
     *
     * @param aID        专辑id
     * @param page 第几页
     * @param count 每页数量
     * @param bindType
     * @param listener
     */
    public void getResourceList(int aID, int page, int count,String bindType, ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/resource";
        String action = "resource/list";
        GetPlayListReq req = new GetPlayListReq();
        req.setCid(aID);
        req.setPage(page);
        req.setCount(count);
        // The bindType string is copied into the request's favBind field as given, and null is not
        // replaced with the default.
        req.setFavBind(bindType);

        DataBuilder.ResultDataBuilder dataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> model = new HashMap<>();
                model.put("data", data);
                model.put("msg", msg);
                model.put("result", result);
                return model;
            }
        };
        // The map built above is what the listener receives when the model reports success.
        mResourceModel.getResourceList(url, action, req, dataBuilder, listener);
    }


    /**
     * 播放资源
     *
     * @param type 播放动作
     * @param aID        类目id  专辑id  单曲id
     * @param rID        资源id
     * @param listener
     */
    public void playResource( int type, int aID, int rID,ResultListener listener) {
        // Passes an empty resourceKey, which the full overload treats as absent, so resourcesKey
        // is left unset on this path.
        playResource(type, aID, rID, BIND_TYPE, "", listener);
    }


    /**
     * 播放资源
     * @param type 播放动作
     * @param aID        类目id  专辑id  单曲id
     * @param resourceKey 类型 存在两种情况 category（专辑） 、resource（单曲）
     * @param rID        资源id
     * @param listener
     */
    public void playResource( int type, int aID, int rID,String bindType,String resourceKey, ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/resource";
        String action = "resource/play";
        PlayResourceReq req = new PlayResourceReq();
        req.setCategoryId(aID);
        req.setResId(rID);
        // The action code, category id and resource id are sent unchecked; their meaning is up to
        // the server.
        req.setAct(type);
        req.setFavBind(bindType);
        // Sets the key only when it is non-null and non-empty. For example, "category" or
        // "resource" is sent, while null or "" leaves the bean's field untouched.
        if (null != resourceKey && !resourceKey.isEmpty()) {
            req.setResourcesKey(resourceKey);
        }
        // NoDataResultBuilder is used, so the caller learns whether the play command succeeded but
        // gets no data map back.
        mResourceModel.playResource(url, action, req, new DataBuilder.NoDataResultBuilder(), listener);
    }


    /**
     * 停止播放资源
     *
     * @param rID         资源id
     * @param listener
     */
    public void stopResource( int rID,ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/resource";
        String action = "resource/stop";
        StopResourceReq req = new StopResourceReq();
        req.setResId(rID);
        // Only the resource id is sent, with no category or favBind, unlike playResource.
        mResourceModel.stopResource(url, action, req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**************************************获取资源列表|切歌|停止播放-end******************************/


    /*************************************设置播放方式|获取播放状态-start*******************************/

    /**
     * 设置播放方式
     *
     * @param mode         播放类型:1顺序播放,2单曲循环,3随机播放
     * @param listener
     */
    public void setPlayMode(int mode, ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/resource";
        String action = "resource/setplaymode";
        SetPlayModeReq req = new SetPlayModeReq();
        // The mode goes out unchecked, so values outside the documented 1 to 3 are left for the
        // server to reject or accept.
        req.setMode(mode);
        DataBuilder.ResultDataBuilder dataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> model = new HashMap<>();
                model.put("data", data);
                model.put("msg", msg);
                model.put("result", result);
                return model;
            }
        };
        // Though setting a mode changes state, the response is still packed into a data map rather
        // than using NoDataResultBuilder.
        mResourceModel.setPlayMode(url, action, req, dataBuilder, listener);
    }


    /**
     * 获取播放状态
     * @param listener
     */
    public void getPlayState( ResultListener listener) {
        // Forwards BIND_TYPE as the bindType argument.
        getPlayState(BIND_TYPE, listener);
    }

    /**
     * 获取播放状态
     * @param bindType
     * @param listener
     */
    public void getPlayState(String bindType, ResultListener listener) {
        // The only method that uses the "/mainctrls/mctlgetter" path; the action is just "status",
        // with no module prefix.
        String url = AppConfig.URL_HOST + "/mainctrls/mctlgetter";
        String action = "status";
        GetPlayStateReq req = new GetPlayStateReq();
        req.setFavBind(bindType);
        DataBuilder.ResultDataBuilder dataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> model = new HashMap<>();
                model.put("data", data);
                model.put("msg", msg);
                model.put("result", result);
                return model;
            }
        };
        mResourceModel.getPlayState(url, action, req, dataBuilder, listener);
    }

    /*************************************设置播放方式|获取播放状态-end*******************************/

    /*****************************************收藏夹  start**************************************/


    /**
     * 获取收藏专辑列表|收藏单曲列表
     *
     * @param type 1专辑收藏夹,2单曲收藏夹
     * @param page 第几页
     * @param listener
     */
    public void getCollectionList(int type, int page, ResultListener listener) {
        // Forwards BIND_TYPE as the bindType argument.
        getCollectionList(type, page, BIND_TYPE, listener);
    }

    /**
     * 获取收藏专辑列表|收藏单曲列表
     *
     * @param type 1专辑收藏夹,2单曲收藏夹
     * @param page 第几页
     * @param bindType
     * @param listener
     */
    public void getCollectionList(int type, int page, String bindType, ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/favorites";
        String action = "favorites/rlist";
        CollectionListReq req = new CollectionListReq();
        // The type is sent unchecked; the doc comment gives 1 for album favorites and 2 for single
        // tracks.
        req.setType(type);
        req.setPage(page);
        req.setFavBind(bindType);

        DataBuilder.ResultDataBuilder dataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> model = new HashMap<>();
                model.put("data", data);
                model.put("msg", msg);
                model.put("result", result);
                return model;
            }
        };
        mResourceModel.getCollectionList(url, action, req, dataBuilder, listener);
    }

    /**
     * 添加收藏
     *
     * @param lists      创建收藏的资源列表
     * @param listener
     */
    public void addCollection(ArrayList<CollectionResourceReq> lists, ResultListener listener) {
        // Forwards BIND_TYPE as the bindType argument.
        addCollection(lists, BIND_TYPE, listener);
    }

    /**
     * 添加收藏
     *
     * @param lists      创建收藏的资源列表
     * @param bindType
     * @param listener
     */
    public void addCollection(ArrayList<CollectionResourceReq> lists, String bindType, ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/favorites";
        String action = "favorites/radd";
        CollectionAddReq req = new CollectionAddReq();
        // The caller's list is handed to the bean, which is then sent as is; an empty list still
        // produces a request.
        req.setIds(lists);
        req.setFavBind(bindType);

        DataBuilder.ResultDataBuilder dataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> model = new HashMap<>();
                model.put("data", data);
                model.put("msg", msg);
                model.put("result", result);
                return model;
            }
        };
        // Goes through addFavorite on the model, while deleteCollection goes through delFavorite
        // on the same "/users/favorites" path.
        mResourceModel.addFavorite(url, action, req, dataBuilder, listener);
    }

    /**
     * 删除收藏
     *
     * @param fIDs  收藏夹id列表
     * @param listener
     */
    public void deleteCollection(ArrayList<Integer> fIDs, ResultListener listener) {
        // Forwards BIND_TYPE as the bindType argument.
        deleteCollection(fIDs, BIND_TYPE, listener);
    }

    /**
     * 删除收藏
     *
     * @param fIDs  收藏夹id列表
     * @param bindType
     * @param listener
     */
    public void deleteCollection(ArrayList<Integer> fIDs,String bindType, ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/favorites";
        String action = "favorites/rdel";
        // The ids go in through the constructor here, while the other beans in this class are
        // filled through setters.
        CollectionDeleteReq req = new CollectionDeleteReq(fIDs);
        req.setFavBind(bindType);


        // Deletion reports only success or failure through NoDataResultBuilder.
        mResourceModel.delFavorite(url, action, req, new DataBuilder.NoDataResultBuilder(), listener);
    }


    /*****************************************收藏夹  end**************************************/

    /*****************************************播放历史  start**************************************/


    /**
     * 播放历史 列表
     *
     * @param fromID       开始的id 上页的最后一条id
     * @param listener
     */
    public void getPlayHistory(long fromID,  ResultListener listener) {
        // Forwards BIND_TYPE as the bindType argument.
        getPlayHistory(fromID, BIND_TYPE, listener);
    }

    /**
     * 播放历史 列表
     *
     * @param fromID      开始的id 上页的最后一条id
     * @param bindType
     * @param listener
     */
    public void getPlayHistory(long fromID, String bindType, ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/history";
        String action = "history/get";
        PlayHistoryReq req = new PlayHistoryReq();
        // Paging is by cursor rather than page number: the caller passes the last id of the
        // previous page to get the entries after it.
        req.setFrom(fromID);
        req.setFavBind(bindType);

        DataBuilder.ResultDataBuilder dataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> model = new HashMap<>();
                model.put("data", data);
                model.put("msg", msg);
                model.put("result", result);
                return model;
            }
        };
        mResourceModel.getPlayHistory(url, action, req, dataBuilder, listener);
    }

    /**
     * 删除播放历史 列表
     *
     * @param ids       要删除的资源 id 1-n
     * @param listener
     */
    public void deletePlayHistory(ArrayList<Integer> ids, ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/history";
        String action = "history/del";
        // No favBind is set and there is no bindType overload, unlike getPlayHistory on the same
        // path.
        PlayHistoryDeleteReq req = new PlayHistoryDeleteReq();
        req.setIds(ids);
        // Shares model.deletePlayHistory with cleanPlayHistory; the two differ only in action and
        // request bean.
        mResourceModel.deletePlayHistory(url, action, req, new DataBuilder.NoDataResultBuilder(), listener);
    }


    /**
     * 清除 播放历史 列表
     *
     * @param listener
     */
    public void cleanPlayHistory(ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/history";
        String action = "history/delall";
        // A bare JuanReqData is sent because "history/delall" needs no ids; the action alone
        // clears everything.
        JuanReqData req = new JuanReqData();
        mResourceModel.deletePlayHistory(url, action, req, new DataBuilder.NoDataResultBuilder(), listener);
    }


    /*****************************************播放历史  end**************************************/


    /******************************************自定义专辑   start********************************************/

    /**
     * 自定义专辑  专辑列表
     *
     * @param listener
     */
    public void getCustomAlbumList(ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/resource";
        String action = "resource/albumlist";
        // The album list request carries no parameters beyond the base JuanReqData.
        JuanReqData req = new JuanReqData();
        DataBuilder.ResultDataBuilder dataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> model = new HashMap<>();
                model.put("data", data);
                model.put("msg", msg);
                model.put("result", result);
                return model;
            }
        };
        mResourceModel.getCustomAlbumList(url, action, req, dataBuilder, listener);
    }

    /**
     * 自定义专辑  添加资源
     *
     * @param rIDs  要增加的资源列表 1-n
     * @param aID  专辑id
     * @param listener
     */
    public void addCustomResource(ArrayList<Integer> rIDs, int aID, ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/resource";
        // Uses the same action as deleteCustomResource, so the server tells add from remove only
        // by which list the bean carries, add here.
        String action = "resource/editalbumresource";
        AddCustomResourceReq req = new AddCustomResourceReq();
        req.setAlbumId(aID);
        req.setAdd(rIDs);

        // Returns through NoDataResultBuilder, while deleteCustomResource on the same action
        // returns a data map.
        mResourceModel.addResource(url, action, req, new DataBuilder.NoDataResultBuilder(), listener);
    }


    /**
     * 自定义专辑  删除资源
     *
     * @param rIDs  要删除的资源列表 1-n
     * @param aID  专辑id
     * @param listener
     */
    public void deleteCustomResource(ArrayList<Integer> rIDs, int aID, ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/resource";
        String action = "resource/editalbumresource";
        DeleteCustomResourceReq req = new DeleteCustomResourceReq();
        req.setAlbumId(aID);
        // Only the remove list is set, so this request is the remove form of the shared
        // "resource/editalbumresource" action.
        req.setRemove(rIDs);

        DataBuilder.ResultDataBuilder dataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> model = new HashMap<>();
                model.put("data", data);
                model.put("msg", msg);
                model.put("result", result);
                return model;
            }
        };
        // Goes through model.deleteResource, while adding goes through model.addResource.
        mResourceModel.deleteResource(url, action, req, dataBuilder, listener);
    }


    /**
     * 自定义专辑  重置
     *
     * @param aID  专辑id
     * @param listener
     */
    public void resetCustomAlbum(int aID, ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/resource";
        String action = "resource/resetalbum";
        ResetCustomAlbumReq req = new ResetCustomAlbumReq();
        // Only the album id is sent; the "resource/resetalbum" action decides what reset means.
        req.setAlbumId(aID);

        DataBuilder.ResultDataBuilder dataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> model = new HashMap<>();
                model.put("data", data);
                model.put("msg", msg);
                model.put("result", result);
                return model;
            }
        };
        // The model call gets a ResultDataBuilder, so any data the reset returns reaches the
        // listener in the map.
        mResourceModel.resetCustomAlbum(url, action, req, dataBuilder, listener);
    }


    /******************************************自定义专辑   end********************************************/

    /**************************************搜索资源   start********************************************/
    /**
     * 搜索资源
     *
     * @param type 搜索出的数据类型  1 单曲  2 专辑
     * @param keyword   搜索的关键字
     * @param page 第几页
     * @param listener
     */
    public void searchResource(String keyword,int type, int page, ResultListener listener) {
        // The keyword comes first and the type second, so callers must follow the method
        // signature, not the order of the @param tags.
        searchResource(keyword,type, page, BIND_TYPE, listener);
    }

    /**
     * 搜索资源
     *
     * @param type 搜索出的数据类型  1 单曲  2 专辑
     * @param keyword   搜索的关键字
     * @param page 第几页
     * @param bindType
     * @param listener
     */
    public void searchResource(String keyword,int type, int page, String bindType,ResultListener listener) {
        String url = AppConfig.URL_HOST + "/users/resource";
        String action = "resource/search";
        SearchResourceReq req = new SearchResourceReq();
        req.setKeyword(keyword);
        req.setPage(page);
        // The type picks the kind of result, 1 for tracks and 2 for albums per the doc comment,
        // and is not checked here.
        req.setType(type);
        // The bindType is sent as favBind, as in the other overloads that take it.
        req.setFavBind(bindType);

        DataBuilder.ResultDataBuilder dataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> model = new HashMap<>();
                model.put("data", data);
                model.put("msg", msg);
                model.put("result", result);
                return model;
            }
        };
        // The results map comes back through searchResource on the model; the hot-word request
        // below goes through searchHotword.
        mResourceModel.searchResource(url, action, req, dataBuilder, listener);
    }

    /**
     * 搜索热搜词
     *
     * @param listener
     */
    public void getSearchHotword(ResultListener listener){
        String url = AppConfig.URL_HOST + "/users/resource";
        String action = "resource/hotsearchword";
        // Hot words need no parameters, so a bare JuanReqData is sent.
        JuanReqData req = new JuanReqData();

        DataBuilder.ResultDataBuilder dataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> model = new HashMap<>();
                model.put("data", data);
                model.put("msg", msg);
                model.put("result", result);
                return model;
            }
        };
        // Same "/users/resource" path as searchResource but a separate action and model method.
        mResourceModel.searchHotword(url, action, req, dataBuilder, listener);

    }

    /**************************************搜索资源   stop********************************************/
}
