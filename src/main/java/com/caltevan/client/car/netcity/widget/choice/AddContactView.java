/*
 * Inflates the widget_car_add_contact layout into itself, whether built in code or from XML,
 * giving a plain tile that NetCityChoiceDialog appends after the passenger chips and wires to its
 * add-passenger handler.
 */
package com.caltevan.client.car.netcity.widget.choice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.caltevan.car.client.R;

public class AddContactView extends LinearLayout {
    public AddContactView(Context context) {
        super(context);
        init(context);
    }

    public AddContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_add_contact,this,true);
    }
}
