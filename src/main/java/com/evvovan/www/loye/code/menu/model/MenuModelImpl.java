/*
 * Sends the menu feature's requests as OkHttp form posts and turns each text response into a
 * listener callback. Every method builds a StringCallback, posts its integer arguments as string
 * parameters to the given URL, and hands the callback to execute. Transport errors become
 * onFailure with the no_network_str message and the exception. An empty body, or a JsonModel that
 * is not successful, becomes onFailure with failure_str and a null exception. The list,
 * collected-list and detail requests parse into MenuDetailBean, while collectArticle only checks
 * the success flag.
 */
package com.evvovan.www.loye.code.menu.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.menu.bean.MenuDetailBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import okhttp3.Call;

public class MenuModelImpl implements MenuModel {

    @Override
    public void loadMenuListData(String url, int classifyId, int currentPageIndex, final Context context, final OnLoadMenuListListener listener) {
        // The callback is created per call and captures context and listener, so both are used
        // after this method has already returned.
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                // A null or zero-length body counts as a failure and is never parsed.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<MenuDetailBean> jsonModel = JsonModel.fromJson(response, MenuDetailBean.class);
                    // isSuccess decides the outcome; a parsed response that is not successful
                    // reports failure_str with no exception.
                    if (jsonModel.isSuccess()) {
                        // The whole parsed model is passed on, not only its result.
                        listener.onSuccess(jsonModel);
                    } else {
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        // Numbers are posted as decimal strings; for example, classifyId 3 on page 2 sends
        // cat_id=3 and p=2.
        OkHttpUtils.post(context)
                .addParams("cat_id", classifyId + "")
                .addParams("p", currentPageIndex + "")
                .url(url)
                .build()
                .execute(mCallBack);
    }

    @Override
    public void loadMenuDetailData(String url, int menuId, Context context, final OnLoadMenuDetailListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<MenuDetailBean> jsonModel = JsonModel.fromJson(response, MenuDetailBean.class);
                    if (jsonModel.isSuccess()) {
                        // Only the nested article of the parsed result is passed on; the other
                        // fields of the result are dropped, and a missing article arrives as null.
                        listener.onSuccess(jsonModel.getResult().getArticle());
                    } else {
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        OkHttpUtils.post(context)
                .addParams("article_id", menuId + "")
                .url(url)
                .build()
                .execute(mCallBack);
    }

    @Override
    public void loadMenuCollectData(String url, int classifyId, int currentPageIndex, Context context, OnLoadMenuListListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<MenuDetailBean> jsonModel = JsonModel.fromJson(response, MenuDetailBean.class);
                    if (jsonModel.isSuccess()) {
                        listener.onSuccess(jsonModel);
                    } else {
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        OkHttpUtils.post(context)
                .addParams("cat_id", classifyId + "")
                .addParams("p", currentPageIndex + "")
                .url(url)
                .build()
                .execute(mCallBack);
    }

    @Override
    public void collectArticle(String url, int classifyId, int articleId, Context context, OnCollectMenuListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    // Parsed with JsonModel as the result type, since only the success flag is
                    // read.
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    if (jsonModel.isSuccess()) {
                        // This branch runs only when isSuccess is true, so the listener receives
                        // true here.
                        listener.onSuccess(jsonModel.isSuccess());
                    } else {
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        OkHttpUtils.post(context)
                .addParams("cat_id", classifyId + "")
                .addParams("article_id", articleId + "")
                .url(url)
                .build()
                .execute(mCallBack);
    }
}
