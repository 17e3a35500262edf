/*
 * Compound LinearLayout holding two TextLabel rows, one for choosing a vehicle type and one for a
 * pickup time. The caller attaches click listeners to the rows and then writes the chosen values
 * back as right-hand text. On the car row, the text color shows whether the text is a placeholder
 * hint (light grey) or a real choice (black).
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TextLabel;

/**
 * 包车 选择车型
 *
 */

public class CreateHireCar extends LinearLayout {

    /**
     * Kept from initView so that the setters can resolve color resources later.
     */
    private Context context;
    private TextLabel carLabel;
    private TextLabel takeTimeLabel;

    public CreateHireCar(Context context) {
        super(context);
        initView(context);
    }

    public CreateHireCar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_car,this,true);
        carLabel = findViewById(R.id.create_choice_car);
        takeTimeLabel = findViewById(R.id.create_address_hire_time);
    }

    public void setCarHint(String carHint){
        carLabel.setRightText(carHint);
        carLabel.setRightColor(ContextCompat.getColor(context, R.color.light_grey));
    }

    public void setCarText(String carText){
        carLabel.setRightText(carText);
        carLabel.setRightColor(ContextCompat.getColor(context, R.color.black));
    }

    public void setCarView(OnClickListener clickListener){
        carLabel.setOnClickListener(clickListener);
    }

    /**
     * The time row is made visible only here, when it gets its listener; until then its visibility
     * is whatever the inflated layout sets.
     */
    public void setTakeTime(OnClickListener clickListener){
        takeTimeLabel.setVisibility(VISIBLE);
        takeTimeLabel.setOnClickListener(clickListener);
    }
    /**
     * Unlike the car row, the time row has no hint variant, so its text is always drawn in black.
     */
    public void setTimeText(String timeText){
        takeTimeLabel.setRightText(timeText);
        takeTimeLabel.setRightColor(ContextCompat.getColor(context, R.color.black));
    }
}
