/*
 * Parses the whole result once in the constructor and exposes the fields through getters. A null
 * map leaves every field null, and an empty result text leaves resultCode and authCode null.
 */
package com.calridex.haoka.ali;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of Alipay's AuthTask.authV2: resultStatus, memo and result, where result is
 * "key=value&…" text holding result_code ("200" granted) and auth_code. With removeBrackets the
 * quotes around each value are dropped.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Each &-separated piece is split at its first =, so a value may itself contain =. Pieces
        // without = are skipped.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // With removeBrackets, auth_code="abc" becomes abc; a lone quote or an unquoted value
            // is kept as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // All other keys are ignored, and a repeated key keeps its last value.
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

    @Override
    public String toString() {
        // The text leaves out the parsed resultCode and authCode.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
