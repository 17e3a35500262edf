/*
 * Header view for the main city screen. It inflates its own layout and sets an icon-font glyph on
 * the location icon. All three constructors funnel into initView, so the view works whether built
 * in code or from XML. setLocation fills in the name and shows the location layout.
 */
package com.caltevan.ticket.main.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

public class MainCityHeadView extends LinearLayout {
    private LinearLayout locationLayout,locationContainer;
    private TextView locationName;
    public MainCityHeadView(Context context) {
        super(context);
        initView(context);
    }

    public MainCityHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainCityHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context context){

        // The icon text is a glyph from this asset font, so the typeface must be applied for the
        // icon to show as intended.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        // attachToRoot is true, so the inflated layout becomes children of this LinearLayout and
        // the findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.include_ticket_main_city_head,this,true);
        TextView locationIcon = findViewById(R.id.city_main_location_icon);
        locationName = findViewById(R.id.city_main_location_name);
        locationContainer = findViewById(R.id.city_main_location);
        locationLayout = findViewById(R.id.city_main_location_layout);
        locationIcon.setTypeface(typeface);
        locationIcon.setText(getResources().getString(R.string.icon_location_2));

    }

    public void setLocation(String location){
        locationName.setText(location);
        locationLayout.setVisibility(View.VISIBLE);
    }
    /**
     * listener goes to the name text and listener1 to the surrounding container, so a tap on the
     * name is handled by the name's own listener, not the container's.
     */
    public void setLocationClick(OnClickListener listener,OnClickListener listener1){
        locationName.setOnClickListener(listener);
        locationContainer.setOnClickListener(listener1);
    }
}
