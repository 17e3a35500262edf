/*
 * A vertical tab button with a 24dp icon above an 11sp label. The label starts from the XML text
 * attribute. setResource later swaps the icon, label and colour together from resource ids, so the
 * page can mark the selected tab.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部标签按钮：上图下文字，选中与否由页面换图标和颜色
 */
public class Button extends LinearLayout {

    private final ImageView iconView;
    private final TextView textView;

    public Button(Context context) {
        this(context, null);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Clickable, so the whole button receives presses, not only the icon or the text.
        setClickable(true);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setText(WidgetText.get(context, attrs, "text"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setGravity(Gravity.CENTER);
        // 24dp converted to pixels for the screen density, for example 72px at density 3, and used
        // as both the width and the height of the icon.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(iconView, new LayoutParams(size, size));
        addView(textView);
    }

    /**
     * 图标、文字和文字颜色（均为资源id）
     */
    public void setResource(int iconRes, int textRes, int colorRes) {
        iconView.setImageResource(iconRes);
        textView.setText(textRes);
        textView.setTextColor(getResources().getColor(colorRes, null));
    }
}
