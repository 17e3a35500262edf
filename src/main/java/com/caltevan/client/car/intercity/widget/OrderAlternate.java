/*
 * A status block for a waiting-list order: setAlternateState writes the message for the waiting
 * and the failed states and shows the extra description only on failure.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.enums.QuickOrderState;

public class OrderAlternate extends LinearLayout {

    private TextView titleView, decView;

    public OrderAlternate(Context context) {
        super(context);
        initView(context);
    }

    public OrderAlternate(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_alternate, this, true);
        titleView = findViewById(R.id.car_alternate_title);
        decView = findViewById(R.id.car_alternate_dec);
    }

    public void setAlternateState(QuickOrderState state) {
        // Any state other than these two leaves the title and the description as they were.
        if (state == QuickOrderState.CANDIDATE) {
            //候补中
            titleView.setText("支付成功，若有乘客退票或运企新增车辆，系统会自动帮您进行订票");
            decView.setVisibility(GONE);
        } else if (state == QuickOrderState.REVOKED) {
            //候补失败
            titleView.setText("无人退票，且运企未新增车辆，候补失败；");
            decView.setVisibility(VISIBLE);
        }
    }

}
