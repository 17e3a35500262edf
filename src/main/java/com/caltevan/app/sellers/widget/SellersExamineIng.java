package com.caltevan.app.sellers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown on the audit page while the seller's papers are in review.
 */
public class SellersExamineIng extends LinearLayout {

    public SellersExamineIng(Context context, AttributeSet set) {
        super(context, set);
        TextView text = new TextView(context);
        text.setText("资料审核中，请耐心等待");
        addView(text);
    }
}
