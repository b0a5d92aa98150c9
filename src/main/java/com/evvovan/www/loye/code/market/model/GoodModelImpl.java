/*
 * Loads goods data by posting form parameters to a given URL with OkHttpUtils and turning the
 * reply into a JsonModel of GoodBean or GoodDetailBean. Transport errors report the no-network
 * message with the exception, while an empty body or an unsuccessful JsonModel reports the generic
 * failure message with a null exception. The list load passes the whole JsonModel to its listener,
 * and the detail load passes only its result.
 */
package com.evvovan.www.loye.code.market.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.code.market.bean.GoodDetailBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import okhttp3.Call;

public class GoodModelImpl implements GoodModel {

    @Override
    public void loadGoodListData(String url, String shopKey, int page, final Context context, final OnLoadGoodListListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<GoodBean> jsonModel = JsonModel.fromJson(response, GoodBean.class);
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
        // The list request sends the same key_word, p and module=1 parameters as the store list
        // load, differing only in the URL and the bean type parsed.
        OkHttpUtils.post(context)
                .addParams("key_word", shopKey)
                .addParams("p", page + "")
                .addParams("module", "1")
                .url(url)
                .build()
                .execute(mCallBack);
    }

    @Override
    public void loadGoodDetailData(String url, String id, final Context context, final OnLoadGoodDetailListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<GoodDetailBean> jsonModel = JsonModel.fromJson(response, GoodDetailBean.class);
                    if (jsonModel.isSuccess()) {
                        // Only the unwrapped result reaches the listener, so it receives whatever
                        // getResult returns for a successful reply.
                        listener.onSuccess(jsonModel.getResult());
                    } else {
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        // The id String is posted as given, with no parsing or checks, unlike the store detail
        // load which takes an int.
        OkHttpUtils.post(context)
                .addParams("id", id)
                .url(url)
                .build()
                .execute(mCallBack);
    }
}
