/*
 * Implements each load by posting form parameters to the given URL through OkHttpUtils and
 * handling the reply in a StringCallback. A transport error goes to onFailure with the no-network
 * message and the exception. An empty reply, or one whose JsonModel reports failure, goes to
 * onFailure with the generic failure message and a null exception. Only a successful parse reaches
 * onSuccess. Home and clearance replies parse as HomeBean and search replies as GoodBean, and each
 * call builds a fresh request and callback and caches nothing.
 */
package com.evvovan.www.loye.code.home.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.home.bean.HomeBean;
import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import okhttp3.Call;

public class HomeModelImpl implements HomeModel {

    @Override
    public void loadHomeData(final String api, int page, final Context context, final OnLoadHomeDataListener<HomeBean> listener) {

        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The Context must still be usable when this runs, because the message is read
                // from its resources at that moment.
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                // TextUtils.isEmpty treats both null and zero length as empty, so neither reaches
                // the JSON parser.
                if(!TextUtils.isEmpty(response)){
                    JsonModel<HomeBean> jsonModel = JsonModel.fromJson(response, HomeBean.class);
                    // A non-empty reply flagged unsuccessful is reported exactly like an empty
                    // one, with no exception, so the listener cannot tell the two apart.
                    if(jsonModel.isSuccess()){
                        listener.onSuccess(jsonModel);
                    }else{
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                }else{
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        // The page goes as text, e.g. page 2 becomes p=2; it is the only parameter sent.
        OkHttpUtils.post(context)
                .addParams("p",page +"")
                .url(api)
                .build()
                .execute(mCallBack);
    }
    @Override
    public void loadClearanceData(String api, final Context context, final OnLoadHomeDataListener<HomeBean> listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if(!TextUtils.isEmpty(response)){
                    JsonModel<HomeBean> jsonModel = JsonModel.fromJson(response, HomeBean.class);
                    if(jsonModel.isSuccess()){
                        listener.onSuccess(jsonModel);
                    }else{
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                }else{
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        // Unlike loadHomeData, no parameters are sent; the request carries only the URL.
        OkHttpUtils.post(context)
                .url(api)
                .build()
                .execute(mCallBack);
    }
    @Override
    public void loadSearchData(String api, int module,String keyword, int page, final Context context, final OnLoadSearchDataListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if(!TextUtils.isEmpty(response)){
                    JsonModel<GoodBean> jsonModel = JsonModel.fromJson(response, GoodBean.class);
                    if(jsonModel.isSuccess()){
                        listener.onSuccess(jsonModel);
                    }else{
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                }else{
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        // Three form fields are sent: module and page are turned into strings, e.g. module 1 and
        // page 3 give module=1 and p=3, while keyword is passed as given.
        OkHttpUtils.post(context)
                .addParams("module",module +"")
                .addParams("key_word",keyword)
                .addParams("p",page +"")
                .url(api)
                .build()
                .execute(mCallBack);
    }
}
