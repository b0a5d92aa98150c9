/*
 * Implements the store loads by posting form parameters to a caller-given URL through OkHttpUtils
 * and parsing the reply body into a JsonModel of the matching bean type. Each method builds a
 * StringCallback first, then assembles and executes the request, so the listener is reached only
 * from that callback. A transport error yields the no-network message with the exception, while an
 * empty body or an unsuccessful JsonModel yields the generic failure message with a null
 * exception. List and home loads hand the whole JsonModel to the listener, whereas the detail load
 * passes only its result.
 */
package com.evvovan.www.loye.code.market.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.market.bean.BusinessBean;
import com.evvovan.www.loye.code.market.bean.BusinessHomeBean;
import com.evvovan.www.loye.code.market.bean.StoreInfoBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import okhttp3.Call;

public class BusinessModelImpl implements BusinessModel {

    @Override
    public void loadBusinessListData(String url, String shopKey, int page, final Context context, final OnLoadBusinessListListener listener) {
        // The anonymous callback captures context and listener, which is why both parameters are
        // final; context is read again in every branch to load the message strings.
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                // TextUtils.isEmpty is true for both null and an empty body, so either case is
                // reported as a failure before any parsing is attempted.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<BusinessBean> jsonModel = JsonModel.fromJson(response, BusinessBean.class);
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
        // The page goes out as text, for example page 2 becomes p=2, alongside a fixed module
        // value of 1; the request starts only when execute is called.
        OkHttpUtils.post(context)
                .addParams("key_word", shopKey)
                .addParams("p", page + "")
                .addParams("module", "1")
                .url(url)
                .build()
                .execute(mCallBack);
    }

    @Override
    public void loadBusinessHomeData(String url, String shopId, String scene, String classifyId, int page, final Context context, final OnLoadBusinessHomeDataListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<BusinessHomeBean> jsonModel = JsonModel.fromJson(response, BusinessHomeBean.class);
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
        // The builder is kept in a variable so the optional cat_id parameter can be added after
        // the required ones and before the URL is set and the request built.
        PostFormBuilder postFormBuilder = OkHttpUtils.post(context);
        postFormBuilder.addParams("store_id", shopId)
                .addParams("scene", scene)
                .addParams("p", page + "");

        // A category id of 0 means no category filter
        int cat_id = Integer.parseInt(classifyId);
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric
        // classifyId before any request is sent, and that exception reaches the caller rather than
        // the listener. For "0" or "00" no cat_id is sent, while for "12" cat_id=12 is added using
        // the original string.
        if (cat_id != 0) {
            postFormBuilder.addParams("cat_id", "" + classifyId);
        }

        postFormBuilder.url(url)
                .build()
                .execute(mCallBack);
    }

    @Override
    public void loadBusinessDetailData(String url, int id, final Context context, final OnLoadBusinessDetailListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<StoreInfoBean> jsonModel = JsonModel.fromJson(response, StoreInfoBean.class);
                    if (jsonModel.isSuccess()) {
                        listener.onSuccess(jsonModel.getResult());
                    } else {
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        // The int store id is converted to text, so id 7 is posted as store_id=7.
        OkHttpUtils.post(context)
                .addParams("store_id", id + "")
                .url(url)
                .build()
                .execute(mCallBack);
    }
}
