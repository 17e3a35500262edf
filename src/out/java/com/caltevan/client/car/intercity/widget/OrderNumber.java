/*
 * A small compound view that inflates its own layout and shows an order number and an order date
 * string, both set together through setNumberDate.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;

public class OrderNumber extends LinearLayout {

    private TextView numberText;
    private TextView timeText;

    public OrderNumber(Context context) {
        super(context);
        initView(context);
    }

    public OrderNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_number, this, true);
        numberText = (TextView) findViewById(R.id.intercity_order_number);
        timeText = (TextView) findViewById(R.id.intercity_order_time);
    }

    /**
     * Both values are shown exactly as passed, with no formatting applied here.
     */
    public void setNumberDate(String orderNo, String orderDate) {
        numberText.setText(orderNo);
        timeText.setText(orderDate);
    }

}
