/*
 * Stand-in for UnionPay's UPPayAssistEx: starts the plug-in screen (see uppay.PayActivity) for a
 * result under request code 10, as the plug-in does; that screen answers unpaid.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;
    private static String payResult = "cancel";

    /** For tests only: the "pay_result" the plug-in screen answers (null: back to "cancel"). */
    public static void setPayResultForTest(String result) {
        payResult = result == null ? "cancel" : result;
    }

    public static String payResult() {
        return payResult;
    }

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
                                    String orderInfo, String mode) {
        Intent intent = new Intent(activity, payActivity).putExtra("tn", orderInfo).putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
