/*
 * A row with a title that takes the spare width and a grey arrow at the right edge. The title
 * starts from the XML text attribute, and the page replaces it with setTitleName. The widget sets
 * no click listener of its own, so clicks do whatever the page attaches.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带标题的信息行：标题由页面设置（如联系人），点击由页面处理
 */
public class OrderImageText extends LinearLayout {

    private final TextView titleView;

    public OrderImageText(Context context) {
        this(context, null);
    }

    public OrderImageText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setText(WidgetText.get(context, attrs, "text"));
        titleView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        TextView arrowView = new TextView(context);
        arrowView.setText("〉");
        arrowView.setTextColor(Color.rgb(0x9b, 0x9b, 0x9b));
        // Zero width with weight 1 lets a long title shrink instead of pushing the arrow off the
        // row.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(arrowView);
    }

    public void setTitleName(String name) {
        titleView.setText(name);
    }
}
