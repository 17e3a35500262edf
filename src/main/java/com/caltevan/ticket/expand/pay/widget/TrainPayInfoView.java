/*
 * Shows a train line's start, end and price as three texts, filled through setters after the
 * layout is inflated. It holds no state beyond the three view references.
 */
package com.caltevan.ticket.expand.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.ticket.client.R;

public class TrainPayInfoView extends LinearLayout {

    private TextView lineStartView;
    private TextView lineEndView;
    private TextView linePriceView;

    public TrainPayInfoView(Context context) {
        super(context);
        initView(context,null);
    }

    public TrainPayInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public TrainPayInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    /**
     * Only the layout is inflated and the three views looked up. Their texts stay as the layout
     * defines them until the setters below are called.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_train_pay_info,this,true);

        lineStartView = findViewById(R.id.pay_info_line_start);
        lineEndView = findViewById(R.id.pay_info_line_end);
        linePriceView = findViewById(R.id.pay_info_line_price);
    }

    /**
     * Sets the end-of-line text, the counterpart to setPayInfoLineStart.
     */
    public void setPayInfoLinePEnd(String text){
        lineEndView.setText(text);
    }
    public void setPayInfoLinePrice(String text){
        linePriceView.setText(text);
    }

    public void setPayInfoLineStart(String text) {
        lineStartView.setText(text);
    }
}
