/*
 * A clickable selection row with the label on the left, the current value right-aligned in the
 * middle, then a red dot and an arrow. The value view starts with the XML hint attribute as real
 * text, not as a hint. So getText returns that placeholder until the page calls setHintText with a
 * chosen value. The red dot stays hidden until the page shows it.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 选择行：左侧名称（android:text），右侧为选中的值（android:hint为初始值）、提示点和箭头；点击由页面处理
 */
public class ChoiceText extends LinearLayout {

    private final TextView valueView;
    private final TextView noticeView;

    public ChoiceText(Context context) {
        this(context, null);
    }

    public ChoiceText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp in pixels, applied to all four sides of the row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        TextView nameView = new TextView(context);
        nameView.setText(WidgetText.get(context, attrs, "text"));
        nameView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        valueView = new TextView(context);
        // setText, not setHint: the initial value is ordinary text, so getText returns it.
        valueView.setText(WidgetText.get(context, attrs, "hint"));
        valueView.setTextColor(Color.rgb(0x9b, 0x9b, 0x9b));
        valueView.setGravity(Gravity.END);
        noticeView = new TextView(context);
        noticeView.setText("●");
        noticeView.setTextColor(Color.RED);
        noticeView.setVisibility(GONE);
        TextView arrowView = new TextView(context);
        arrowView.setText(" 〉");
        arrowView.setTextColor(Color.rgb(0x9b, 0x9b, 0x9b));
        addView(nameView);
        // Weight 1 lets the value take the spare width, which pushes the dot and the arrow to the
        // right edge.
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(noticeView);
        addView(arrowView);
    }

    public void setHintText(String text) {
        valueView.setText(text);
    }

    public String getText() {
        return valueView.getText().toString();
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setNoticeVisiable(int visibility) {
        noticeView.setVisibility(visibility);
    }
}
