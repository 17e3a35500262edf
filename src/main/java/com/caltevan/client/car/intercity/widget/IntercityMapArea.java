/*
 * Bottom panel for a map screen with one address shown in an IntercityMapItem, a location button
 * and a confirm button. Most setters return this so calls can be chained. The confirm button's
 * clickable state and background are switched together in setEnsureClickable.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;

public class IntercityMapArea extends LinearLayout {

    private TextView ensureView;
    private IntercityMapItem mapItem;
    private LocationIcon locationIcon;

    public IntercityMapArea(Context context) {
        super(context);
        initView(context);
    }

    public IntercityMapArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_car_intercity_map_area,this,true);
        ensureView = findViewById(R.id.intercity_area_ensure);
        mapItem = findViewById(R.id.intercity_area_item);
        locationIcon = findViewById(R.id.intercity_area_location);
        // The item's icon is fixed at creation; later calls change only its text.
        mapItem.setIcon(R.mipmap.map_icon);
    }

    public IntercityMapArea setEnsureClick(OnClickListener listener){
        ensureView.setOnClickListener(listener);
        return this;
    }

    public IntercityMapArea setEnsureClickable(boolean clickable){
        ensureView.setClickable(clickable);
        // Clickable state and background change in the same call, so they always match: the
        // gradient shape when enabled and the press shape when disabled.
        ensureView.setBackgroundResource(clickable ? R.drawable.shape_blue_gradient_4 : R.drawable.shape_blue_press_4);
        return this;
    }

    public IntercityMapArea setEnsureText(String text){
        ensureView.setText(text);
        return this;
    }

    public void setLocationClick(OnClickListener listener){
        locationIcon.setOnClickListener(listener);
    }

    /**
     * Returns this for chaining, unlike IntercityAreaAndPoint.showAddress.
     */
    public IntercityMapArea showAddress(String name,String address){
        mapItem.setAddress(address);
        mapItem.setName(name);
        return this;
    }
}
