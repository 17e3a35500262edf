/*
 * Shows the amount due with cancel and submit buttons. Each press is passed to the registered
 * OnPayListener, and presses made while no listener is set are dropped.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;

public class OrderPay extends LinearLayout {

    private OnPayListener listener;

    private TextView payText;

    public OrderPay(Context context) {
        super(context);
        initView(context);
    }


    public OrderPay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_pay, this, true);
        payText = findViewById(R.id.intercity_pay_text);
        TextView cancelText = findViewById(R.id.intercity_pay_cancel);
        TextView submitText = findViewById(R.id.intercity_pay_submit);
        // Both handlers read the listener at click time, so setOnPayListener may come after
        // construction.
        cancelText.setOnClickListener(this::onCancelClick);
        submitText.setOnClickListener(this::onSubmitClick);
    }

    private void onCancelClick(View view) {
        if (null != listener) {
            listener.onCancel();
        }
    }

    private void onSubmitClick(View view) {
        if (null != listener) {
            listener.onSubmit();
        }
    }

    public void setOnPayListener(OnPayListener listener) {
        this.listener = listener;
    }

    /**
     * amount is placed after the label and the ¥ sign exactly as given, with no formatting or
     * check. For example, "12.5" appears as "应付：¥12.5".
     */
    @SuppressLint("SetTextI18n")
    public void setPayText(String amount) {
        payText.setText("应付：¥" + amount);
    }

    public interface OnPayListener {
        void onCancel();

        void onSubmit();
    }
}
