/*
 * Inflates the bus order's station face layout and shows a station name followed by a fixed suffix
 * in its single text view.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

public class BusOrderFaceView extends RelativeLayout {

    private TextView stationView;

    public BusOrderFaceView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BusOrderFaceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BusOrderFaceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Attaches the inflated layout to this view, so findViewById on the next line can find the
        // station text.
        LayoutInflater.from(context)
                .inflate(R.layout.widget_bus_detail_face,this,true);
        stationView=findViewById(R.id.bus_order_detail_face_station);
    }

    @SuppressLint("SetTextI18n")
    public void getStationName(String stationName){
        stationView.setText(stationName+"支持");
    }
}
