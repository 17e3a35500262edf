/*
 * A row with an icon, a name and an address, inflated from its own layout and filled through
 * setters; the text setters return this for chaining.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;

public class IntercityMapItem extends LinearLayout {

    private ImageView iconView;
    private TextView nameView,addressView;

    public IntercityMapItem(Context context) {
        super(context);
        initView(context);
    }

    public IntercityMapItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_car_intercity_nap_item,this,true);
        iconView = findViewById(R.id.intercity_area_item_icon);
        nameView = findViewById(R.id.intercity_area_item_name);
        addressView = findViewById(R.id.intercity_area_item_address);
    }

    public IntercityMapItem setAddress(String address){
        addressView.setText(address);
        return this;
    }

    public void setIcon(int resId){
        // Sets the drawable as the view background, not the image source, so it is drawn to fill
        // the view's bounds.
        iconView.setBackgroundResource(resId);
    }

    public IntercityMapItem setName(String name){
        nameView.setText(name);
        return this;
    }

}
