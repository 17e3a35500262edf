/*
 * A check row made of a 20dp square icon followed by a label from the XML text attribute. The
 * widget keeps no checked state: the page sets the icon image itself. The page also attaches
 * separate click listeners to the icon and to the label, so tapping the label, for example to open
 * an agreement, need not toggle the check.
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
 * 勾选项：左侧勾选图标，右侧文字（android:text，如协议名）；图标和文字各自响应点击
 */
public class CheckButton extends LinearLayout {

    private final ImageView imageView;
    private final TextView textView;

    public CheckButton(Context context) {
        this(context, null);
    }

    public CheckButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 20dp in pixels, used as the icon's width and height and, halved, as the gap before the
        // label.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setText(WidgetText.get(context, attrs, "text"));
        textView.setPadding(size / 2, 0, 0, 0);
        addView(imageView, new LayoutParams(size, size));
        addView(textView);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setImageClick(OnClickListener listener) {
        imageView.setOnClickListener(listener);
    }

    public void setTextClick(OnClickListener listener) {
        textView.setOnClickListener(listener);
    }
}
