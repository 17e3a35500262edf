/*
 * A compound view that shows one trip's date line, start and end addresses, and an optional change
 * button. Both constructors inflate the layout into this LinearLayout and look up the child views,
 * so the setters can be called right after construction. Clicks on the change button are forwarded
 * to the OnChangeListener when one is set.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.widget.TextImage;

public class OrderTravel extends LinearLayout{

    private TextView timeView;
    private TextImage startView;
    private TextImage endView;
    private TextView changeView;

    private OnChangeListener changeListener;

    public OrderTravel(Context context) {
        super(context);
        initView(context);
    }

    public OrderTravel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_travel,this,true);
        timeView = findViewById(R.id.intercity_travel_time);
        startView = findViewById(R.id.intercity_travel_start);
        endView = findViewById(R.id.intercity_travel_end);
        changeView = findViewById(R.id.intercity_travel_change);

        // The click is wired at once but does nothing until a listener is set.
        changeView.setOnClickListener(this::onChangeClick);
    }

    private void onChangeClick(View view){
        if (changeListener != null){
            changeListener.change();
        }
    }

    public void setEndAddress(String address){
        endView.setText(address);
    }

    public void setOnChangeListener(OnChangeListener onChangeListener){
        // Setting a listener also makes the change button visible, and nothing in this class hides
        // it again, even if null is passed.
        changeView.setVisibility(View.VISIBLE);
        this.changeListener = onChangeListener;
    }

    public void setStartAddress(String address){
        startView.setText(address);
    }

    public void setTime(String time,String timeDes){
        // Expects time as yyyy-MM-dd HH:mm:ss and keeps only the date part. The weekday comes from
        // the same string, and the shown text is the date, weekday and timeDes joined by single
        // spaces.
        String date = DateUtil.getDateTime(time,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
        String week = DateUtil.getDateWeek(time);
        timeView.setText(date + " " + week + " " + timeDes);
    }

    public interface OnChangeListener{

        void change();
    }
}
