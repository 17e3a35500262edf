/*
 * Subclasses CustomClock without adding anything, so it counts down and notifies identically.
 */
package com.zh.define;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 网页支付页的倒计时，与CustomClock相同
 */
public class CustomDigitalClock extends CustomClock {

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
