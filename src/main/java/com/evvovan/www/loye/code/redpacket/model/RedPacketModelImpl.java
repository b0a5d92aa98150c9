/*
 * Fetches one page of red-packet activity data by posting ctype and p to the given url, then
 * reports the outcome through the listener. A network error gives the no-network string along with
 * the exception. An empty body or a response that is not success gives a message with a null
 * exception, and a success response is passed on whole.
 */
package com.evvovan.www.loye.code.redpacket.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.redpacket.bean.RedPacketBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import okhttp3.Call;

/**
 * 活动列表Model层
 */

public class RedPacketModelImpl implements RedPacketModel {
    @Override
    public void loadRedPacketListData(String url, final int type, final int pageIndex, final Context context, final OnLoadRedPacketListListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String responseString, int id) {
                if (!TextUtils.isEmpty(responseString)) {
                    JsonModel<RedPacketBean> jsonModel = JsonModel.fromJson(responseString, RedPacketBean.class);
                    if (jsonModel.isSuccess()) {
                        listener.onSuccess(jsonModel);
                    } else {
                        // Passes the server's own msg as the failure text; the exception is null
                        // here, so a listener can tell a server rejection apart from a network
                        // error.
                        listener.onFailure(jsonModel.getMsg(), null);
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);
                }
            }
        };
        OkHttpUtils
                .post(context)
                .addParams("ctype", type + "")
                .addParams("p", pageIndex + "")
                .url(url)
                .build()
                .execute(mCallBack);
    }
}
