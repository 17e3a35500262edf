/*
 * Subclasses PointMarkerView without adding behavior; each constructor only forwards its arguments
 * to the matching superclass constructor.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.recommendspot.ui.PointMarkerView;

public class CustomPointMarkerView extends PointMarkerView {

    public CustomPointMarkerView(Context context) {
        super(context);
    }

    /**
     * Android layout inflation calls this two-argument form when the view is declared in XML.
     */
    public CustomPointMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPointMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
