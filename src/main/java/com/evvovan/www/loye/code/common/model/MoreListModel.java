/*
 * Fetches one page of list data by POSTing the page number as form field p to a URL given by the
 * caller, then hands the parsed result to MoreListPresenter. The two methods differ only in the
 * bean type they parse and the success method they call. Both report any failure through the
 * presenter's onFailure with the same failure_str message. The Context both starts the request and
 * supplies that message text.
 */
package com.evvovan.www.loye.code.common.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.common.presenter.MoreListPresenter;
import com.evvovan.www.loye.code.home.bean.ClearanceBean;
import com.evvovan.www.loye.code.home.bean.HomeBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import okhttp3.Call;

/**
 * Model
 */
public class MoreListModel {

    public void loadMarketData(String url, int pagerNo, final Context context, final MoreListPresenter listener) {
        StringCallback mCallBack = new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport error passes the real exception along.
                listener.onFailure(context.getString(R.string.failure_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body and a reply whose success flag is false both fail with a null
                // exception. A null e therefore marks a rejected reply rather than a network
                // error.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<ClearanceBean> jsonModel = JsonModel.fromJson(response, ClearanceBean.class);
                    if (jsonModel.isSuccess()) {
                        listener.onMarketDataSuccess(jsonModel);
                    } else {
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }

        };
        // The page number is sent as text, so page 2 posts p=2.
        OkHttpUtils.post(context).addParams("p", "" + pagerNo).url(url).build().execute(mCallBack);
    }

    public void loadHomeData(String url, int pagerNo, final Context context, final MoreListPresenter listener) {
        StringCallback mCallBack = new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.failure_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    // Parsed as HomeBean, and delivered through onHomdeDataSuccess instead of
                    // onMarketDataSuccess.
                    JsonModel<HomeBean> jsonModel = JsonModel.fromJson(response, HomeBean.class);
                    if (jsonModel.isSuccess()) {
                        listener.onHomdeDataSuccess(jsonModel);
                    } else {
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }

        };
        OkHttpUtils
                .post(context)
                .addParams("p", "" + pagerNo)
                .url(url)
                .build()
                .execute(mCallBack);
    }

}
