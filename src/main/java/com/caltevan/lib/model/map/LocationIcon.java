/*
 * Shows a single location glyph by inflating its own layout and drawing the glyph from the
 * icon-font asset into the inner text view.
 */
package com.caltevan.lib.model.map;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;

public class LocationIcon extends LinearLayout {

    private LinearLayout layout;
    private Typeface iconTypeface;

    public LocationIcon(Context context) {
        super(context);
        // The typeface is loaded before initView because initView applies it to the glyph view.
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context,null);
    }

    public LocationIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.model_lib_location_icon,this,true);
        TextView view = findViewById(R.id.map_location);
        layout = findViewById(R.id.map_location_layout);
        view.setTypeface(iconTypeface);
        view.setText(getResources().getString(R.string.icon_location_2));
    }


}
