/*
 * Implements each MemoryModel call by building an OkHttpUtils request and running it with a
 * StringCallback that routes the outcome to the caller's listener. Every callback takes one of
 * three paths. A transport error reports the no_network string together with the exception. An
 * empty body reports failure_str. A non-empty body is parsed with JsonModel and goes to onSuccess
 * when isSuccess is true, and otherwise its msg goes to onFailure with a null exception. The album
 * and sport-trail loads use GET, while the spot list, album creation and trail sharing use POST
 * forms.
 */
package com.evvovan.www.loye.code.memory.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.memory.bean.MemoryDetailBean;
import com.evvovan.www.loye.code.memory.bean.MemoryListBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

import okhttp3.Call;

public class MemoryModelImpl implements MemoryModel {
    @Override
    public void loadGrowthSpotListData(String url, int mAlbumId, int mPage, final Context context, final OnLoadGrowthSpotListListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only this path passes a non-null exception, which lets callers tell network
                // errors apart from server-reported failures.
                listener.onFailure(context.getString(R.string.no_network_str),e);
            }

            @Override
            public void onResponse(String response, int id) {
                // TextUtils.isEmpty treats null as empty, so a null body also takes the
                // failure_str branch.
                if (!TextUtils.isEmpty(response)){

                    JsonModel<MemoryListBean> jsonModel = JsonModel.fromJson(response, MemoryListBean.class);
                    if (jsonModel.isSuccess()){
                        listener.onSuccess(jsonModel);
                    }else{
                        // The server returned a body but flagged the request as failed, so its own
                        // message is shown and no exception is passed.
                        listener.onFailure(jsonModel.getMsg(),null);
                    }
                }else{
                    listener.onFailure(context.getString(R.string.failure_str),null);
                }

            }
        };
        PostFormBuilder builder = OkHttpUtils.post(context);
        // mAlbumId为0时不传photo_album_id
        if (mAlbumId != 0){
            builder.addParams("photo_album_id",mAlbumId+"");
        }
        // The page number is sent as text, so page 2 becomes "p=2". The request runs
        // asynchronously and the callback above receives the result.
        builder.addParams("p",mPage+"").url(url).build().execute(mCallBack);

    }

    @Override
    public void loadGrowthAlbumListData(String url, int mPage, final Context context, final OnLoadGrowthAlbumListListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str),e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)){

                    JsonModel<MemoryListBean> jsonModel = JsonModel.fromJson(response, MemoryListBean.class);
                    if (jsonModel.isSuccess()){
                        listener.onSuccess(jsonModel);
                    }else{
                        listener.onFailure(jsonModel.getMsg(),null);
                    }
                }else{
                    listener.onFailure(context.getString(R.string.failure_str),null);
                }
            }
        };

        // A GET request that carries only the page parameter and has no album filter.
        OkHttpUtils.get(context).addParams("p",mPage+"").url(url).build().execute(mCallBack);
    }

    @Override
    public void newAlbum(String url, String title, String describe, List<String> imageList, final Context context, final OnNewAlbumListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str),e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)){
                    // This response is parsed as a single MemoryDetailBean, and the listener
                    // receives the unwrapped result rather than the JsonModel.
                    JsonModel<MemoryDetailBean> jsonModel = JsonModel.fromJson(response,MemoryDetailBean.class);
                    if (jsonModel.isSuccess()){
                        listener.onSuccess(jsonModel.getResult());
                    }else{
                        listener.onFailure(jsonModel.getMsg(),null);
                    }
                }else{
                    listener.onFailure(context.getString(R.string.failure_str),null);
                }
            }
        };
        PostFormBuilder builder = OkHttpUtils.post(context);
        // A running index that names the file parts image[0], image[1] and so on, in list order.
        int i = 0;
        for (String imageUrl : imageList){

            // The part's filename is the last path segment; for example, "/sdcard/DCIM/a.jpg"
            // gives "a.jpg", and a path with no '/' gets an empty filename. The file content is
            // read from the local path itself.
            builder.addFile(MessageFormat.format("image[{0}]",i),imageUrl.contains("/") ? imageUrl.split("/")[imageUrl.split("/").length -1] : "",new File(imageUrl));
            i ++;
        }
        // The text fields are added after the files, and with an empty image list only title and
        // describe are sent.
        builder.addParams("title",title)
                .addParams("describe",describe)
                .url(url)
                .build()
                .execute(mCallBack);


    }

    @Override
    public void shareTrail(String url, String content, String address, List<String> imageList, final Context context, final OnShareTrailListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str),e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)){
                    // Only the success flag and message are used here, so the body is parsed into
                    // a plain JsonModel, which is passed on whole.
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response,JsonModel.class);
                    if (jsonModel.isSuccess()){
                        listener.onSuccess(jsonModel);
                    }else {
                        listener.onFailure(jsonModel.getMsg(),null);
                    }
                }else{
                    listener.onFailure(context.getString(R.string.failure_str),null);
                }
            }
        };
        PostFormBuilder builder = OkHttpUtils.post(context).addParams("content",content);

        // The address field is omitted entirely when it is null or empty.
        if (!TextUtils.isEmpty(address)){
            builder.addParams("address",address);
        }

        if (imageList.size()>0){
            int i = 0;
            for (String imageUrl : imageList){
                // Files are numbered and named the same way as in newAlbum.
                builder.addFile(MessageFormat.format("image[{0}]",i),imageUrl.contains("/") ? imageUrl.split("/")[imageUrl.split("/").length -1] : "",new File(imageUrl));
                i ++;
            }
        }
        builder.url(url).build().execute(mCallBack);

    }

    @Override
    public void loadSportTrailListData(String url, int mPage, final Context context, final OnLoadSportTrailListListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str),e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)){
                    JsonModel<MemoryListBean> jsonModel = JsonModel.fromJson(response,MemoryListBean.class);
                    if (jsonModel.isSuccess()){
                        listener.onSuccess(jsonModel);
                    }else{
                        listener.onFailure(jsonModel.getMsg(),null);
                    }
                }else{
                    listener.onFailure(context.getString(R.string.failure_str),null);
                }
            }
        };

        // This request is built the same way as the album list load, but reports to the
        // sport-trail listener.
        OkHttpUtils.get(context).addParams("p",mPage+"").url(url).build().execute(mCallBack);
    }
}
