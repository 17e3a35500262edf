/*
 * Adds nothing to EvaluateView and only passes both constructors through, giving shuttle reviews
 * their own type.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 约车评价的显示，与EvaluateView相同
 */
public class EvaluateShuttleView extends EvaluateView {

    public EvaluateShuttleView(Context context) {
        super(context);
    }

    public EvaluateShuttleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
