/*
 * Copies resultStatus and result out of the raw map of an Alipay payment. A null map leaves both
 * null.
 */
package com.evvovan.www.loye.code.alipay;

import java.util.Map;

/** The result map of an Alipay payment: resultStatus ("9000" = paid), result. */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
