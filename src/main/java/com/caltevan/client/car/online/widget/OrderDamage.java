/*
 * Shows a damages entry with an amount and a tap target for its rules. Only the three-argument
 * constructor inflates the layout; the one-argument constructor leaves the view empty.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;

/**
 * 订单详情-查看违约规则
 */
public class OrderDamage extends LinearLayout {

    public OrderDamage(Context context) {
        super(context);
    }

    public OrderDamage(Context context,String money, OnClickListener listener) {
        super(context);
        initViews(context,money,listener);
    }

    @SuppressLint("SetTextI18n")
    private void initViews(Context context,String money, OnClickListener listener){
        LayoutInflater.from(context).inflate(R.layout.widget_car_online_damage, this, true);

        TextView moneyText = findViewById(R.id.online_damage_money);
        // A null or empty amount keeps the layout's own text.
        if (!TextUtil.isEmptyString(money)){
            moneyText.setText(money);
        }
        // The listener goes to the rule layout as given, including when it is null.
        findViewById(R.id.cancel_rule_layout).setOnClickListener(listener);

    }

}
