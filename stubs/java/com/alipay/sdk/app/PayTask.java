/*
 * Stand-in for the Alipay SDK's PayTask. Payment services are not rebuilt: every payment answers
 * unpaid (resultStatus 6001, cancelled by the user), and H5 pay URLs are not intercepted, so the
 * page loads them itself. Only a test may set another result status (setResultStatusForTest).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String CANCELLED = "6001";
    private static String resultStatus = CANCELLED;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result status the next payments answer (null: back to unpaid). */
    public static void setResultStatusForTest(String status) {
        resultStatus = status == null ? CANCELLED : status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(resultStatus) ? "用户取消" : "");
        return result;
    }

    public String pay(String orderInfo) {
        Map<String, String> r = payV2(orderInfo, true);
        return "resultStatus={" + r.get("resultStatus") + "};memo={" + r.get("memo") + "};result={}";
    }

    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        return false;
    }
}
