/*
 * Sends the four health requests as POST forms through OkHttpUtils and turns each reply into a
 * call on the matching listener. Every method first builds a StringCallback, then fills a form
 * builder and executes it. Each path through the callback ends in one onSuccess or onFailure. A
 * transport error reports the no-network string with the exception, and an empty body reports the
 * generic failure string. Otherwise the body is parsed with JsonModel.fromJson, and its success
 * flag picks the callback. No state is kept between calls.
 */
package com.evvovan.www.loye.code.healthy.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.healthy.bean.ArticleDetailBean;
import com.evvovan.www.loye.code.healthy.bean.HealthyListBean;
import com.evvovan.www.loye.code.healthy.bean.MedicalDetailBean;
import com.evvovan.www.loye.code.nanny.bean.OrderBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import okhttp3.Call;

/**
 * Description：健康业务逻辑实现
 */
public class HealthyModelImpl implements HealthyModel {

    @Override
    public void loadMedicalListData(String url, String order, String keyword, int pageIndex, String city, double longitude, double latitude, final Context context, final OnLoadHealthyListListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The exception is passed on only here, so a listener can tell a network failure
                // from a server rejection, which always arrives with a null exception.
                listener.onFailure(context.getString(R.string.no_network_str),e);
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty or null body counts as a failure before any parsing, so fromJson never
                // receives it.
                if (!TextUtils.isEmpty(response)) {

                    JsonModel<HealthyListBean> healthyJsonModel = JsonModel.fromJson(response, HealthyListBean.class);
                    if (healthyJsonModel.isSuccess()) {

                        listener.onSuccess(healthyJsonModel);
                    } else {
                        // When the server flags the request as failed, its own message is
                        // forwarded.
                        listener.onFailure(healthyJsonModel.getMsg(),null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str),null);
                }
            }
        };

        PostFormBuilder builder = OkHttpUtils.post(context);

        // Optional filters are added only when non-empty, so the server gets no key_word or order
        // field at all rather than a blank one.
        if (!TextUtils.isEmpty(keyword)) {
            builder.addParams("key_word", keyword);
        }
        if (!TextUtils.isEmpty(order)) {
            builder.addParams("order", order);
        }
        // Coordinates are sent only together with a city: with no city, longitude and latitude are
        // dropped even if they are set. Doubles become text by concatenation, so 116.4 is sent as
        // "116.4".
        if (!TextUtils.isEmpty(city)) {
            builder.addParams("position", city)
                    .addParams("longitude", longitude + "")
                    .addParams("latitude", latitude + "");
        }

        // Page and module are always sent; pageIndex 2 goes out as p=2. The order list request
        // sends the same module value.
        builder.addParams("p", pageIndex + "")
                .addParams("module", "4")
                .url(url)
                .build()
                .execute(mCallBack);
    }

    @Override
    public void loadMedicalDetailData(String url, int id, final Context context, final OnLoadHealthyDetailListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str),e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {

                    JsonModel<MedicalDetailBean> healthyJsonModel = JsonModel.fromJson(response, MedicalDetailBean.class);
                    if (healthyJsonModel.isSuccess()) {

                        // Unlike the list requests, only the unwrapped result reaches the
                        // listener, so the success flag and message are not passed on.
                        listener.onSuccess(healthyJsonModel.getResult());
                    } else {
                        listener.onFailure(healthyJsonModel.getMsg(),null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str),null);
                }
            }
        };

        OkHttpUtils.post(context)
                .addParams("id", id + "")
                .url(url)
                .build()
                .execute(mCallBack);
    }

    @Override
    public void loadInformationListData(String url, int classifyId, int pageIndex, final Context context, final OnLoadInformationListListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str),e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {

                    JsonModel<ArticleDetailBean> healthyJsonModel = JsonModel.fromJson(response, ArticleDetailBean.class);
                    if (healthyJsonModel.isSuccess()) {

                        listener.onSuccess(healthyJsonModel);
                    } else {
                        // Here a server-side failure reports the generic failure string, not the
                        // server's message.
                        listener.onFailure(context.getString(R.string.failure_str),null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str),null);
                }
            }
        };

        // Only category and page are sent; this request adds no module field.
        OkHttpUtils.post(context)
                .addParams("cat_id", classifyId + "")
                .addParams("p", pageIndex+"")
                .url(url)
                .build()
                .execute(mCallBack);
    }

    @Override
    public void loadOrderListData(String url, String type, int pageIndex, final Context context, final OnLoadHealthyOrderListListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str),e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {

                    JsonModel<OrderBean> orderJsonModel = JsonModel.fromJson(response, OrderBean.class);
                    if (orderJsonModel.isSuccess()) {

                        listener.onSuccess(orderJsonModel);
                    } else {
                        listener.onFailure(orderJsonModel.getMsg(),null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str),null);
                }
            }
        };

        // Module and page are always set, and type is appended only when non-empty, so a null or
        // empty type asks for the list without a type filter.
        PostFormBuilder builder = OkHttpUtils.post(context)
                .addParams("module", "4")
                .addParams("p", pageIndex+"");
        if (!TextUtils.isEmpty(type)){
            builder.addParams("type", type);
        }

        builder.url(url)
                .build()
                .execute(mCallBack);
    }
}
