/*
 * Reuses the revoked-order layout to show a refund amount, and hides that layout's rule row. Only
 * the two-argument constructor inflates anything.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;

/**
 * 订单详情-取消
 */
public class OrderRefund extends LinearLayout {

    public OrderRefund(Context context) {
        super(context);
    }

    public OrderRefund(Context context, String money) {
        super(context);
        initViews(context,money);
    }

    @SuppressLint("SetTextI18n")
    private void initViews(Context context, String money){
        LayoutInflater.from(context).inflate(R.layout.widget_car_revoked, this, true);

        TextView text = findViewById(R.id.online_revoked_text);
        if (!TextUtil.isEmptyString(money)){
            // Set only for a non-empty amount. For example, "12" shows "退款金额：12" followed by the
            // R.string.element text.
            text.setText("退款金额：" + money + getResources().getString(R.string.element));
        }

        LinearLayout layout = findViewById(R.id.online_revoked_rule);
        // The rule row is hidden here, whereas OrderRevoked keeps it and makes it clickable.
        layout.setVisibility(View.GONE);
    }

}
