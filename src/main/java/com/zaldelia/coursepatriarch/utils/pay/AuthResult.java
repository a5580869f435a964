/*
 * Parses a raw Alipay auth result map into three fields. resultStatus is copied as it stands. The
 * result string is split on '&' into key=value pairs, and only result_code and auth_code are kept.
 */
package com.zaldelia.coursepatriarch.utils.pay;

import java.util.Map;

/**
 * 支付宝授权结果。result 形如 success="true"&result_code="200"&auth_code="xxx"，
 * removeBrackets 为 true 时去掉值两边的引号
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null; a map without a result entry sets only resultStatus.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // The split is at the first '=', so a value that contains '=' stays whole. Pairs with
            // no '=' are skipped, and a later duplicate key overwrites an earlier one.
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            // The length check stops a value that is a single quote mark from being stripped: "\""
            // both starts and ends with a quote, but its length is 1, so it stays as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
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
