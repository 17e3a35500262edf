/*
 * Layout view that inflates a fixed tip layout into itself from each of its constructors, so it
 * works whether it is built in code or from XML.
 */
package com.caltevan.base.passenger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.caltevan.base.R;

public class InfoTipView extends LinearLayout {

    public InfoTipView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public InfoTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public InfoTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // attachToRoot is true, so the inflated views become children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.widget_lib_info_tip, this, true);
    }
}
