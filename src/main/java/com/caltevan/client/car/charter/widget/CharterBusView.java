/*
 * Inflates the shared capacity item layout into this ConstraintLayout from either constructor; the
 * view exposes no setters or listeners, so it only shows whatever that layout contains.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltevan.car.client.R;

public class CharterBusView extends ConstraintLayout {

    public CharterBusView(Context context) {
        super(context);
        initView(context);
    }

    public CharterBusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Attaching the inflated layout directly to this view means the child views become its own
     * children and can be looked up with findViewById.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_car_charter_capacities,this, true);
        TextView clickView = findViewById(R.id.item_charter_capacities_click);
    }
}
