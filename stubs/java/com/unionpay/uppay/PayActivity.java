/*
 * Stand-in for UnionPay's payment plug-in screen. Payment is not rebuilt: the screen shows
 * nothing and at once returns "pay_result" = "cancel" (unpaid) to the caller; only a test may set
 * another answer through UPPayAssistEx.setPayResultForTest.
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", UPPayAssistEx.payResult()));
        finish();
    }
}
