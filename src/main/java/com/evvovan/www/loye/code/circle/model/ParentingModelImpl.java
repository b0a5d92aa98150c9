/*
 * Fetches one page of an article list by POSTing the category id as cat_id and the page number as
 * p to the given URL through OkHttpUtils. The callback maps each outcome to a single listener
 * call. A transport error reports the no-network string with its exception. An empty body, or a
 * reply whose isSuccess() is false, reports the generic failure string with a null exception. Only
 * a parsed, successful JsonModel reaches onSuccess.
 */
package com.evvovan.www.loye.code.circle.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.circle.bean.ParentingDetailBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import okhttp3.Call;

public class ParentingModelImpl implements ParentingModel {

    @Override
    public void loadParentingListData(String url, int classifyId, int pageIndex, final Context context, final OnLoadParentingListListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //请求失败后回调
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    //请求成功后解析为我们的对象
                    JsonModel<ParentingDetailBean> jsonModel = JsonModel.fromJson(response, ParentingDetailBean.class);
                    if (jsonModel.isSuccess()) {
                        listener.onSuccess(jsonModel);
                    } else {//网络请求成功但后台返回失败
                        listener.onFailure(context.getString(R.string.failure_str), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        // The int arguments become strings by concatenation, so page 2 is sent as p=2 and category
        // 32 as cat_id=32.
        OkHttpUtils.post(context)
                .addParams("cat_id", ""+classifyId)
                .addParams("p", ""+pageIndex)
                .url(url)
                .build()
                .execute(mCallBack);
    }
}
