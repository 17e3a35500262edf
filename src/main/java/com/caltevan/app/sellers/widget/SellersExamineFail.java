package com.caltevan.app.sellers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows why an audit was refused and when.
 */
public class SellersExamineFail extends LinearLayout {

    private final TextView reasonText;
    private final TextView timeText;

    public SellersExamineFail(Context context, AttributeSet set) {
        super(context, set);
        setOrientation(VERTICAL);
        reasonText = new TextView(context);
        timeText = new TextView(context);
        addView(reasonText);
        addView(timeText);
    }

    public void setReasonText(String reason) {
        reasonText.setText(reason);
    }

    public void setTimeText(String time) {
        timeText.setText(time);
    }
}
