/*
 * Wraps the shared Tencent map widget for the bus screens, keeping the context it was built with
 * and overriding child refresh.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.caltevan.base.widget.tencentMap.TMapWidget;

public class BusTMap extends TMapWidget {

    private Context context;

    public BusTMap(Activity activity) {
        super(activity);
        this.context = activity;
    }

    public BusTMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Only the layout-inflation constructor calls the inherited initView; the Activity
        // constructor does not.
        initView();
    }

    /**
     * Left empty, so refresh requests from the base widget do nothing here.
     */
    @Override
    public void refreshChild() {
    }

}
