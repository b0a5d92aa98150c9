/*
 * Posts requests through OkHttpUtils and turns each reply into a bean for a listener. Each of the
 * three loaders builds its own StringCallback, and all three follow the same rule. A transport
 * error reports the no-network message along with the exception. An empty reply, unparseable JSON
 * or a non-zero retcode reports the generic failure message with a null exception. Only a parsed
 * bean whose retcode is 0 reaches onSuccess. The list and detail loaders differ only in sending
 * cat_ids and in the bean type they parse.
 */
package com.evvovan.www.loye.code.educationline.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.educationline.bean.EducationLineCollectBean;
import com.evvovan.www.loye.code.educationline.bean.EducationLineDetailBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;

import okhttp3.Call;

public class EducationLineModelImpl implements EducationLineModel {
    @Override
    public void loadEducationLineData(String url, final Context context, final OnLoadEducationLineListener listener) {
        // The callback captures the final context and listener, so both must stay usable until the
        // request finishes.
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, final Exception e, int id) {
                // A non-null exception here lets the listener tell a network error apart from a
                // server-side failure, where the exception is always null.
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    EducationLineCollectBean educationLineCollectBean = parse(response, EducationLineCollectBean.class);
                    // A bean that parses but has, say, retcode 1 is treated like an empty reply:
                    // the listener gets failure_str and a null exception.
                    if (educationLineCollectBean != null && educationLineCollectBean.getRetcode() == 0){
                        listener.onSuccess(educationLineCollectBean);
                    } else{
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        // This is a plain POST with no form fields. The callback above fires once the reply or the
        // error arrives.
        OkHttpUtils
                .post(context)
                .url(url)
                .build()
                .execute(mCallBack);

    }

    @Override
    public void loadEducationLine2Data(String url, String cat_ids, final Context context, final OnLoadEducationLineListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, final Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    EducationLineCollectBean educationLineCollectBean = parse(response, EducationLineCollectBean.class);
                    if (educationLineCollectBean != null && educationLineCollectBean.getRetcode() == 0){
                        listener.onSuccess(educationLineCollectBean);
                    } else{
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        // Sends the caller's category ids as the cat_ids form field on the POST.
        OkHttpUtils
                .post(context)
                .url(url)
                .addParams("cat_ids",cat_ids)
                .build()
                .execute(mCallBack);
    }

    @Override
    public void loadEducationLineDetailData(String url, String cat_ids, final Context context, final OnLoadEducationLineDetailListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, final Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    EducationLineDetailBean educationLineDetailBean = parse(response, EducationLineDetailBean.class);
                    // The same check applies to the detail bean: it must be non-null and its
                    // retcode must be 0.
                    if (educationLineDetailBean != null && educationLineDetailBean.getRetcode() == 0){
                        listener.onSuccess(educationLineDetailBean);
                    } else{
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        OkHttpUtils
                .post(context)
                .url(url)
                .addParams("cat_ids",cat_ids)
                .build()
                .execute(mCallBack);

    }

    /** The reply parsed as the given bean, or null when it is not valid JSON for it. */
    private static <T> T parse(String response, Class<T> type) {
        try {
            // Builds a new Gson for every call. A JsonSyntaxException is a JsonParseException, so
            // malformed JSON also yields null instead of throwing.
            return new Gson().fromJson(response, type);
        } catch (JsonParseException ex) {
            return null;
        }
    }
}
