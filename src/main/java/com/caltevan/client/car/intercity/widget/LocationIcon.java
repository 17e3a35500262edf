/*
 * A single text view that draws a location glyph from an icon font bundled in assets.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;

public class LocationIcon extends LinearLayout {

    private Typeface typeface;

    public LocationIcon(Context context) {
        super(context);
        // Loaded before initView because initView applies it; each instance reads the font file
        // from assets again.
        typeface = Typeface.createFromAsset(context.getAssets(),"fonts/iconfont.ttf");
        initView(context);
    }

    public LocationIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same order as the other constructor: the typeface must exist before initView uses it.
        typeface = Typeface.createFromAsset(context.getAssets(),"fonts/iconfont.ttf");
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_car_location_icon,this,true);
        TextView mapLocation_tf = findViewById(R.id.map_location);
        mapLocation_tf.setTypeface(typeface);
        // The glyph comes from a string resource and only looks like an icon when drawn in the
        // icon font.
        mapLocation_tf.setText(getResources().getString(R.string.icon_location_2));
    }
}
