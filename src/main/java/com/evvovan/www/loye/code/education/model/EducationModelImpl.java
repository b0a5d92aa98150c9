/*
 * Sends form POST requests through OkHttpUtils for education listings, one item's detail and
 * education orders, and turns each reply into a listener call. Each method first builds a
 * StringCallback, then adds form parameters and executes the request, so the listener is reached
 * only from inside that callback. A network error becomes onFailure with the no-network text and
 * the exception. An empty body or an unsuccessful JsonModel becomes onFailure with a null
 * exception.
 */
package com.evvovan.www.loye.code.education.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.education.bean.EducationDetailBean;
import com.evvovan.www.loye.code.education.bean.EducationListBean;
import com.evvovan.www.loye.code.nanny.bean.OrderBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import okhttp3.Call;

public class EducationModelImpl implements EducationModel {

    @Override
    public void loadEducationListData(String url, String order, final String keyword, final int pageIndex, final String bufferCity, final double longitude, final double latitude, final Context context, final OnLoadEducationListListener listener) {
        // Built before the request so it can be passed to execute; it captures context and
        // listener, which is why those parameters are final.
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The message comes from string resources, so the context must still be usable
                // whenever this callback fires.
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty or null body counts as a failure without any parsing, since
                // TextUtils.isEmpty covers both cases.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<EducationListBean> jsonModel = JsonModel.fromJson(response, EducationListBean.class);
                    if (jsonModel.isSuccess()) {
                        // The whole parsed wrapper reaches the listener, not just its result.
                        listener.onSuccess(jsonModel);
                    } else
                        listener.onFailure(context.getString(R.string.failure_str), null);

                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        PostFormBuilder builder = OkHttpUtils.post(context);
        // Optional filters are added only when non-empty, so a null or empty keyword or order
        // sends no parameter at all rather than a blank one.
        if (!TextUtils.isEmpty(keyword))
            builder.addParams("key_word", keyword);
        if (!TextUtils.isEmpty(order))
            builder.addParams("order", order);
        // Position and both coordinates are sent together, and only when bufferCity is set;
        // otherwise the coordinates are never sent. Concatenation turns each double into text, so
        // 116.4 is sent as "116.4".
        if (!TextUtils.isEmpty(bufferCity)) {
            builder.addParams("position", bufferCity).addParams("longitude", "" + longitude).addParams("latitude", "" + latitude);
        }
        // The page index and a fixed module value of "2" are always sent, whatever filters were
        // added above.
        builder.addParams("p", "" + pageIndex).addParams("module", "2")
                .url(url).build().execute(mCallBack);
    }

    @Override
    public void loadEducationDetailData(String url, int goodId, final Context context, final OnLoadEducationDetailListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<EducationDetailBean> jsonModel = JsonModel.fromJson(response, EducationDetailBean.class);
                    if (jsonModel.isSuccess()) {
                        // Unlike the list load, only the parsed result is passed on, so the detail
                        // listener never sees the wrapper.
                        listener.onSuccess(jsonModel.getResult());
                    } else
                        listener.onFailure(context.getString(R.string.failure_str), null);

                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        // The id is the only form parameter, so a goodId of 42 is sent as "42".
        OkHttpUtils.post(context).addParams("id", "" + goodId)
                .url(url).build().execute(mCallBack);
    }

    @Override
    public void loadOrderListData(String url, final String type, int pageIndex, final Context context, final OnLoadEducationOrderListListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<OrderBean> jsonModel = JsonModel.fromJson(response, OrderBean.class);
                    if (jsonModel.isSuccess()) {
                        listener.onSuccess(jsonModel);
                    } else
                        listener.onFailure(jsonModel.getMsg(), null);

                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        // Module "2" and the page index are always added first; type is added only when non-empty,
        // just before url, build and execute.
        PostFormBuilder builder = OkHttpUtils.post(context).addParams("module", "2")
                .addParams("p", "" + pageIndex);
        if (!TextUtils.isEmpty(type))
            builder.addParams("type", type);
        builder.url(url).build().execute(mCallBack);
    }
}
