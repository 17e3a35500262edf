/*
 * Shows a titled row, and a click on it calls the electronic callback of the registered listener.
 * Clicks that arrive while no listener is set do nothing.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;

public class OrderElectronic extends LinearLayout {

    private final Context context;
    private OnElectronicListener listener;

    public OrderElectronic(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }


    public OrderElectronic(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_electronic, this, true);
        LinearLayout electronicItem = findViewById(R.id.intercity_electronic_click);
        // RxViewUtils.clicks forwards the row's clicks to onElectronicClick, which takes a Void
        // argument to match that callback.
        RxViewUtils.clicks(electronicItem, this::onElectronicClick);
        TextView electronicTitle = findViewById(R.id.intercity_electronic_title);
        BaseLibUtil.setCustomBold(electronicTitle);
    }

    /**
     * The listener field is read at click time, so setElectronicListener can be called after
     * inflation.
     */
    private void onElectronicClick(Void aVoid) {
        if (null != listener) {
            listener.electronic();
        }
    }

    public void setElectronicListener(OnElectronicListener listener) {
        this.listener = listener;
    }

    public interface OnElectronicListener {
        void electronic();
    }
}
