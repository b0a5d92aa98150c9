/*
 * Both requests POST to the shop and share one callback. It parses the OpenShopPayData envelope
 * and hands the listener either the data or an error message. pay needs the order_sn that
 * payFirst's result carries.
 */
package com.evvovan.www.loye.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;

import okhttp3.Call;

/**
 * The shop-owner purchase: {@link #payFirst} places the order (its order_sn), {@link #pay} asks
 * the shop for the payment data of that order for Alipay or WeChat (result).
 */
public class PayUtils {

    static final String OPEN_SHOP_URL = "http://shop.example//index.php/Mobile/User/open_shop";
    static final String PAY_URL = "http://shop.example//index.php/Mobile/Cart/app_pay";

    /**
     * onNext is a generic method, so implementations receive the OpenShopPayData as T and must
     * cast it themselves.
     */
    public interface PayCallListener {
        void onError(String msg);

        <T> void onNext(T data);
    }

    /** The server's answer: the order placed and the payment string for the pay SDK. */
    public static class OpenShopPayData {
        private String order_sn;
        private String result;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getResult() {
            return result;
        }
    }

    public static void payFirst(Context context, PayCallListener listener, String userId) {
        OkHttpUtils.post(context)
                .addParams("user_id", userId)
                .url(OPEN_SHOP_URL)
                .build()
                .execute(callback(listener));
    }

    public static void pay(Context context, PayCallListener listener, String payType, String userId,
                           String orderId, String masterOrderId) {
        OkHttpUtils.post(context)
                .addParams("user_id", userId)
                .addParams("pay_name", payType)
                .addParams("order_sn", orderId)
                .addParams("master_order_sn", masterOrderId)
                .url(PAY_URL)
                .build()
                .execute(callback(listener));
    }

    private static StringCallback callback(final PayCallListener listener) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The exception is dropped; the listener gets only a fixed text.
                listener.onError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty reply is checked first; it becomes a null envelope and is reported as a
                // payment failure.
                JsonModel<OpenShopPayData> json = TextUtils.isEmpty(response) ? null
                        : JsonModel.fromJson(response, OpenShopPayData.class);
                if (json != null && json.isSuccess() && json.getResult() != null) {
                    listener.onNext(json.getResult());
                } else {
                    // For a failed status the server's msg is passed on, and it may be null.
                    listener.onError(json == null ? "支付失败" : json.getMsg());
                }
            }
        };
    }
}
