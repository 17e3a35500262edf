/*
 * Point-picking panel with a confirm button, one address item and a location icon; the confirm
 * setters and showAddress return this so calls can be chained.
 */
package com.caltevan.lib.model.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;

public class MapArea extends LinearLayout {

    private TextView ensureView;
    private MapItem item;
    private LocationIcon locationIcon;

    public MapArea(Context context) {
        super(context);
        initView(context);
    }

    public MapArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MapArea setEnsureClick(OnClickListener listener){
        ensureView.setOnClickListener(listener);
        return this;
    }

    /**
     * Toggles clickability and swaps between the blue gradient and grey backgrounds. Android's
     * setOnClickListener makes a view clickable again, so setEnsureClick should come before
     * setEnsureClickable(false) for the disabled state to hold.
     */
    public MapArea setEnsureClickable(boolean click){
        ensureView.setClickable(click);
        ensureView.setBackgroundResource(click ? R.drawable.shape_blue_gradient_4 : R.drawable.shape_grey_4);
        return this;
    }

    public MapArea setEnsureText(String text){
        ensureView.setText(text);
        return this;
    }

    public void setLocationClick(OnClickListener listener){
        locationIcon.setOnClickListener(listener);
    }

    public MapArea showAddress(String name,String address){
        item.setAddress(address)
                .setName(name);
        return this;
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.model_lib_nap_point,this,true);
        ensureView = findViewById(R.id.map_point_ensure);
        item = findViewById(R.id.map_point_item);
        locationIcon = findViewById(R.id.map_point_location);
        // Here the item's icon is a drawable background, not an icon-font glyph.
        item.setIcon(R.mipmap.map_icon);
    }

}
