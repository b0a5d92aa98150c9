/*
 * Loads discovery data by posting forms through OkHttpUtils and passing the parsed results to a
 * listener. Each method builds a StringCallback, adds its form fields and runs the request. A
 * transport error reports the no-network string with its exception. An empty body, or JSON that is
 * not a success, reports the failure string with a null exception. List loads pass the whole
 * JsonModel, while the detail load passes only its result.
 */
package com.evvovan.www.loye.code.discovery.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.healthy.bean.ArticleDetailBean;
import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.code.market.bean.GoodDetailBean;
import com.evvovan.www.loye.code.market.model.OnLoadGoodDetailListener;
import com.evvovan.www.loye.code.market.model.OnLoadGoodListListener;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import okhttp3.Call;

public class DiscoveryModelImpl implements DiscoveryModel {
    @Override
    public void loadGoodListData(String url, String keyWord, int pageIndex, double longitude, double latitude, final Context context, final OnLoadGoodListListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str),e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    // Parses into GoodBean; the listener receives the whole model, including its
                    // success state.
                    JsonModel<GoodBean> jsonModel = JsonModel.fromJson(response, GoodBean.class);
                    if (jsonModel.isSuccess()) {
                        listener.onSuccess(jsonModel);
                    } else {
                        listener.onFailure(context.getString(R.string.failure_str),null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str),null);
                }
            }
        };
        PostFormBuilder builder = OkHttpUtils.post(context)
                .addParams("key_word", keyWord)
                .addParams("p", "" + pageIndex)
                .addParams("module", "1");
        // Coordinates are sent only when both are nonzero; otherwise both are sent as "0". For
        // example, longitude 116.4 with latitude 0 sends "0" and "0".
        if (longitude != 0 && latitude != 0) {
            builder.addParams("longitude", "" + longitude)
                    .addParams("latitude", "" + latitude);
        } else {
            builder.addParams("longitude", "0")
                    .addParams("latitude", "0");
        }
        builder.url(url)
                .build()
                .execute(mCallBack);
    }

    @Override
    public void loadGoodDetailData(String url, String id, final Context context, final OnLoadGoodDetailListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str),e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<GoodDetailBean> jsonModel = JsonModel.fromJson(response, GoodDetailBean.class);
                    if (jsonModel.isSuccess()) {
                        // Only the parsed result goes on, not the wrapper.
                        listener.onSuccess(jsonModel.getResult());
                    } else {
                        listener.onFailure(context.getString(R.string.failure_str),null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str),null);
                }
            }
        };
        OkHttpUtils.post(context).addParams("id", id)
                .url(url)
                .build()
                .execute(mCallBack);
    }

    @Override
    public void loadArticleListData(String url, int classifyId, int pageIndex, final Context context, final OnLoadArticleListPresenter listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str),e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<ArticleDetailBean> jsonModel = JsonModel.fromJson(response, ArticleDetailBean.class);
                    if (jsonModel.isSuccess()) {
                        listener.onSuccess(jsonModel);
                    } else {
                        listener.onFailure(context.getString(R.string.failure_str),null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str),null);
                }
            }
        };
        // The category and page go as the cat_id and p form fields, both turned into strings.
        OkHttpUtils.post(context).addParams("cat_id", "" + classifyId)
                .addParams("p", "" + pageIndex)
               .url(url)
               .build()
               .execute(mCallBack);
    }
}
