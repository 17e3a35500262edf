/*
 * A horizontal row with a fixed grey label on the left and the chosen address on the right. Both
 * texts start from the XML text and hint attributes, read through WidgetText. The address is also
 * kept in a field, so callers read back exactly what was set rather than the view's text.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 地址行：左侧名称（android:text），右侧地址（android:hint为未选择时的提示）
 */
public class AddressText extends LinearLayout {

    private final TextView addressView;
    /**
     * Starts as "" and is never null, so callers of getAddress need no null check.
     */
    private String address = "";

    public AddressText(Context context) {
        this(context, null);
    }

    public AddressText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView nameView = new TextView(context);
        nameView.setText(WidgetText.get(context, attrs, "text"));
        nameView.setTextColor(Color.rgb(0x9b, 0x9b, 0x9b));
        addressView = new TextView(context);
        addressView.setHint(WidgetText.get(context, attrs, "hint"));
        addressView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        addressView.setPadding(20, 0, 0, 0);
        addView(nameView);
        addView(addressView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setAddress(String address) {
        // null is stored as "", which empties the view and brings the hint back.
        this.address = address == null ? "" : address;
        addressView.setText(this.address);
    }

    /**
     * 未设置时为""
     */
    public String getAddress() {
        return address;
    }
}
