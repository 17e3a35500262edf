/*
 * A plain TextView subclass with no added behaviour, and only a Context constructor.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.widget.TextView;

/**
 * 数字角标（接送人数选择）
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
    }
}
