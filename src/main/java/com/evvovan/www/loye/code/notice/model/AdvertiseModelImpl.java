/*
 * Fetches advertisements by POSTing form parameters through OkHttpUtils and turning each reply
 * into exactly one listener call. Each method first builds a StringCallback and then fires the
 * request, so results arrive later on that callback rather than as return values. A non-empty
 * reply that JsonModel marks as successful goes to onSuccess. A network error, an empty body or an
 * unsuccessful model goes to onFailure with a localized message.
 */
package com.evvovan.www.loye.code.notice.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.notice.bean.AdvertiseBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import okhttp3.Call;

/**
 * 广告通知接口，实现了加载广告列表，广告详情的数据接口规范方法
 */

public class AdvertiseModelImpl implements AdvertiseModel {

    @Override
    public void loadAdvertiseListData(String url, final int type, final int pageIndex,
                                            final Context context,
                                            final OnLoadAdvertiseListListener listener) {
        // The list load passes the whole JsonModel on, so its listener receives the wrapper rather
        // than only the parsed result.
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors carry the exception along with the no-network string. The two
                // failure paths below pass null instead, which lets a listener tell transport
                // errors apart from server rejections.
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                // TextUtils.isEmpty treats both null and "" as empty, so neither value reaches the
                // JSON parser.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<AdvertiseBean> jsonModel = JsonModel.fromJson(response, AdvertiseBean.class);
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

        // Numbers are sent as strings by prefixing "". For example, type 2 and page 3 are posted
        // as type=2 and p=3.
        OkHttpUtils.post(context)
                .addParams("type", "" + type)
                .addParams("p", "" + pageIndex)
                .url(url).build().execute(mCallBack);
    }

    @Override
    public void loadAdvertiseDetailData(String url, int id,
                                              final Context context,
                                              final OnLoadAdvertiseDetailListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<AdvertiseBean> jsonModel = JsonModel.fromJson(response, AdvertiseBean.class);
                    if (jsonModel.isSuccess()) {
                        // Unlike the list load, only getResult() is handed on here, so the
                        // listener gets a single AdvertiseBean.
                        listener.onSuccess(jsonModel.getResult());
                    } else {
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        // Only the id is posted; a detail request sends no type or page parameter.
        OkHttpUtils.post(context)
                .addParams("id", "" + id).url(url).build().execute(mCallBack);
    }
}
