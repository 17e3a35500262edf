/*
 * Builds a fixed prepaid-deposit notice from a layout: the second tip line has one phrase
 * highlighted in a blue colour through TextUtil.getSpannableString, and the description line
 * embeds the caller's reason between fixed text, falling back to a preset phrase when reason is
 * null or empty.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;

public class PrepaidView extends LinearLayout {

    public PrepaidView(Context context, String reason) {
        super(context);
        initContent(context, reason);
    }

    @SuppressLint("SetTextI18n")
    private void initContent(Context context, String reason) {
        // The reason is placed between a fixed greeting and a fixed ending, so it should be a bare
        // phrase.
        LayoutInflater.from(context).inflate(R.layout.widget_car_online_prepaid, this, true);
        ((TextView) findViewById(R.id.car_prepaid_tip_2)).setText(
                TextUtil.getSpannableString(
                        context,
                        "行程结束后请确认支付，平台将根据行程实际应付金额，按预付押金多退少补；",
                        "多退少补",
                        R.color.blue_3
                )
        );
        ((TextView) findViewById(R.id.car_prepaid_dec)).setText(
                "亲爱的用户，" + (TextUtil.isEmptyString(reason) ? "由于此笔订单金额较大或信用等" : reason) + "，为保证您正常用车，本次叫车需预付押金");
    }
}
