/*
 * Shows the cancelled-order panel with an icon-font rule glyph, and exposes its rule row for a
 * click listener. The constructor loads the font and inflates the layout, so setRuleClick may be
 * called at any time after construction.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;

/**
 * 订单详情-取消
 */
public class OrderRevoked extends LinearLayout {

    private LinearLayout ruleLayout;
    /**
     * Assigned before initViews because the icon view needs the typeface when it is set up.
     */
    private final Typeface iconTypeface;

    public OrderRevoked(Context context) {
        super(context);
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initViews(context);
    }

    private void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_car_revoked, this, true);

        TextView icon = findViewById(R.id.online_revoked_icon);
        icon.setTypeface(iconTypeface);
        icon.setText(R.string.icon_rule);
        ruleLayout = findViewById(R.id.online_revoked_rule);

    }

    /**
     * ruleLayout is assigned in the constructor, so this works straight after construction.
     */
    public void setRuleClick(OnClickListener listener){
        ruleLayout.setOnClickListener(listener);
    }

}
