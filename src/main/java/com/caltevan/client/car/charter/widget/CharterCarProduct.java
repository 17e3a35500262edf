/*
 * A selectable product card. It inflates its own layout and fills the description from the ccp_dec
 * XML attribute. setChoice switches it between a highlighted state (icon shown, blue frame) and a
 * plain one (icon gone, white background), and records the flag that isChoice returns. The name is
 * set from code through setName.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;

/**
 * Describe: 包车车型切换
 */
public class CharterCarProduct extends LinearLayout {

    private TextView nameView;
    private ImageView icon;
    private LinearLayout layout;

    private boolean choice;

    /**
     * This constructor inflates nothing and leaves the child views unset, so setChoice and setName
     * rely on the view being built through the attribute constructor.
     */
    public CharterCarProduct(Context context) {
        super(context);
    }

    public CharterCarProduct(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_charter_product, this, true);
        layout = findViewById(R.id.charter_product_layout);
        nameView = findViewById(R.id.charter_product_name);
        TextView dec = findViewById(R.id.charter_product_dec);
        icon = findViewById(R.id.charter_product_icon);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CharterCarProduct, 0, 0);
        dec.setText(typedArray.getString(R.styleable.CharterCarProduct_ccp_dec));

        // The typed array is recycled only after the description string has been read, and it must
        // not be touched after this call.
        typedArray.recycle();
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
        if (choice) {
            icon.setVisibility(VISIBLE);
            layout.setBackgroundResource(R.drawable.shape_blue_frame_8);
        } else {
            icon.setVisibility(GONE);
            layout.setBackgroundResource(R.drawable.shape_white_8);
        }
    }

    public void setName(String name) {
        nameView.setText(name);
    }


}
