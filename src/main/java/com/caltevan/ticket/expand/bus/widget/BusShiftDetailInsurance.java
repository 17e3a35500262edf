/*
 * Insurance option row for a bus shift page. It shows price and coverage text beside a check icon
 * and forwards taps to OnInsuranceListener. The flag checked holds the state, and refreshInsurance
 * draws it. A tap that would turn the option on only asks the listener, which must call
 * refreshInsurance(true) to confirm.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusInsuranceModel;

public class BusShiftDetailInsurance extends LinearLayout {
    private TextView tipView;
    private ImageView checkView;
    private OnInsuranceListener insuranceListener;
    public BusShiftDetailInsurance(Context context) {
        super(context);
        initView(context);
    }

    public BusShiftDetailInsurance(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BusShiftDetailInsurance(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_bus_shift_insurance, this, true);
        tipView = findViewById(R.id.bus_shift_insurance_tip);
        checkView = findViewById(R.id.bus_shift_insurance_check);

        checkView.setOnClickListener(x -> onCheckClick(x));
        tipView.setOnClickListener(x -> onProtocolClick(x));
        BaseLibUtil.setCustomBold((TextView) findViewById(R.id.bus_shift_insurance_title));
    }

    /**
     * Unchecking takes effect at once, then the listener gets onPreCheck(false). Checking only
     * sends onPreCheck(true) without changing state, so the box stays empty unless the host calls
     * refreshInsurance(true).
     */
    private void onCheckClick(View v) {
        boolean check = !checked;
        if (!check) {
            refreshInsurance(false);
        }
        if (insuranceListener != null) {
            insuranceListener.onPreCheck(check);
        }
    }

    private void onProtocolClick(View v) {
        if (insuranceListener != null) {
            insuranceListener.onProtocol();
        }
    }

    boolean checked = false;

    public boolean isInsuranceCheck() {
        return checked;
    }

    /**
     * The only method that changes checked, so the icon and the flag always change together.
     */
    public void refreshInsurance(boolean check) {
        this.checked = check;
        checkView.setImageResource(check ? R.mipmap.icon_checked : R.mipmap.icon_check);
    }

    /**
     * A null model leaves the text untouched, and a null coverage leaves the amount empty. A
     * coverage that is not a number throws from parseDouble. Values from 10000 up are shown in 万:
     * 500000 becomes 50.0, which goes through subZeroAndDot before 万 is appended. Below 10000 the
     * raw string gets 元.
     */
    public void setInsuranceData(BusInsuranceModel model) {
        if (model != null) {
            String amount = "";
            if (model.getCoverage() != null) {
                double aDouble = Double.parseDouble(model.getCoverage());
                if (aDouble >= 10000) {
                    amount = TextUtil.subZeroAndDot(aDouble / 10000) + "万";
                } else {
                    amount = model.getCoverage() + "元";
                }
            }
            // The third format argument is an HTML font tag, which Html.fromHtml renders as the
            // coloured 详情 text; tapping tipView triggers onProtocol.
            tipView.setText(Html.fromHtml(getResources().getString(R.string.fmt_insurance_label, model.getInsPrice(), amount, "<font color=\"#4FA4F9\">详情</font>")));
        }
    }

    public void setOnInsuranceListener(OnInsuranceListener listener) {
        this.insuranceListener = listener;
    }

    public interface OnInsuranceListener {
        void onPreCheck(boolean check);

        void onProtocol();
    }
}
