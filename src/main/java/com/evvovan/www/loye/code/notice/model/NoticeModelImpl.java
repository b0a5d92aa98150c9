/*
 * Loads notices over a POST request and maps each reply to one listener call. The callback is
 * defined before the request is executed, so control returns at once and results come back later.
 * An empty body and a JsonModel that does not report success both fail with the generic failure
 * string and no exception. Network errors fail with the no-network string and the causing
 * exception.
 */
package com.evvovan.www.loye.code.notice.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.notice.bean.NoticeBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import okhttp3.Call;

/**
 * 信息通知接口，实现了加载信息列表，信息详情的数据接口规范方法
 */

public class NoticeModelImpl implements NoticeModel {

    @Override
    public void loadNoticeListData(String url, final int type, final int pageIndex,
                                              final Context context, final OnLoadNoticeListListener listener) {
        // This callback is shared by both outcomes of one request and only forwards to the
        // listener; nothing is stored on this object, so the implementation holds no state between
        // calls.
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The exception is passed through here so callers can inspect the network cause.
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                // Null or "" bodies skip parsing and go straight to failure.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<NoticeBean> jsonModel = JsonModel.fromJson(response, NoticeBean.class);
                    if (jsonModel.isSuccess()) {
                        // The listener gets the full wrapper, not just the NoticeBean result.
                        listener.onSuccess(jsonModel);
                    } else {
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };

        // Page and type go out as text form fields. For example, type 1 on page 1 becomes type=1
        // and p=1.
        OkHttpUtils.post(context)
                .addParams("type", "" + type)
                .addParams("p", "" + pageIndex)
                .url(url).build().execute(mCallBack);
    }

    @Override
    public void loadNoticeDetailData(String url, int id,
                                                final Context context,
                                                final OnLoadNoticeDetailListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<NoticeBean> jsonModel = JsonModel.fromJson(response, NoticeBean.class);
                    if (jsonModel.isSuccess()) {
                        // Only the parsed NoticeBean is forwarded, which matches the detail
                        // listener's single-item signature.
                        listener.onSuccess(jsonModel.getResult());
                    } else {
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        // The detail request posts the id alone.
        OkHttpUtils.post(context)
                .addParams("id", "" + id).url(url).build().execute(mCallBack);
    }
}
