/*
 * Extracts resultStatus, result_code and auth_code from the raw map of an Alipay authorisation
 * result.
 */
package com.evvovan.www.loye.code.alipay;

import java.util.Map;

/**
 * The result map of an Alipay authorisation: resultStatus, and in result "&"-separated
 * key=value pairs holding result_code and auth_code (values optionally in quotes).
 */
public class AuthResult {

    private final String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * With a null map, or no result entry, all three stay null. The result string is split on "&",
     * and pieces without "=" are skipped. The key is matched by prefix, and a later match
     * overwrites an earlier one. With removeBrackets, one pair of quotes is stripped from a value
     * of at least two characters. For example, result_code="200" becomes 200.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        String result = rawResult == null ? null : rawResult.get("result");
        if (result != null) {
            for (String pair : result.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String value = pair.substring(eq + 1);
                if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                if (pair.startsWith("result_code")) {
                    resultCode = value;
                } else if (pair.startsWith("auth_code")) {
                    authCode = value;
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
