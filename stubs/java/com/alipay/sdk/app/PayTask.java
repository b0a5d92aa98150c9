// Stand-in for the Alipay payment SDK (PayTask): no payment service here, so every payment answers
// "6001" (cancelled by the user). Only a test may switch it to answer paid ("9000"), through answerPaidForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes later payV2 calls answer paid (true) or cancelled (false). */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Returns at once, unlike Alipay's payV2, which blocks until the payment ends and must run off
     * the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
