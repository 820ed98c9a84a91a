/*
 * Holds the three fields read from a payment result map. The constructor keeps the map and parses
 * it at once, and parseResult can be called again to re-read the same map.
 */
package com.seltanix.weibu.tool.mine;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果：PayTask.payV2 返回的 Map 中的 resultStatus（"9000" 为成功）、result、memo
 */
public class PayResult {
    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
        parseResult();
    }

    /**
     * Reads the three keys again from the map given to the constructor; a missing key stays null.
     */
    public void parseResult() {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        // Keys are compared exactly and any other key is ignored. A key mapped to null sets its
        // field to null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // For status "9000", no memo and result "ok" this gives
        // "resultStatus={9000};memo={null};result={ok}".
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
