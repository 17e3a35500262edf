/*
 * A selectable tab card that inflates its own layout into itself and shows a name, a time, a
 * distance-style description and a traffic count as plain text. The setters only write text, while
 * setCheck swaps the background, the text colours and the light icon between a blue highlighted
 * look and a grey dim look. The child views are looked up once during construction, so every
 * setter relies on the constructor having run first.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;

public class OnlineTabView extends LinearLayout {

    /**
     * Kept so that setCheck can resolve colour resources through ContextCompat.
     */
    private Context context;

    private LinearLayout businessLayout;

    private TextView titleText, timeText, descText, submitText, countText;

    private ImageView lightIcon;

    /**
     * The only constructor takes just a Context, so the view is built in code rather than from XML
     * attributes.
     */
    public OnlineTabView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Attaching to this with true makes the inflated children direct children of this
        // LinearLayout, which is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.include_car_online_tab_view, this, true);
        businessLayout = findViewById(R.id.online_tab_business_layout);
        titleText = findViewById(R.id.online_tab_business_title);
        timeText = findViewById(R.id.online_tab_business_time);
        descText = findViewById(R.id.online_tab_business_dec);
        submitText = findViewById(R.id.online_ensure_submit);
        lightIcon = findViewById(R.id.online_tab_business_light);
        countText = findViewById(R.id.online_tab_business_count);
    }

    /**
     * True applies the blue background, blue text on the four labels and the blue light icon, and
     * false applies the grey set; the submit text is left unchanged in both cases.
     */
    public void setCheck(boolean isCheck) {

        if (isCheck) {
            businessLayout.setBackgroundResource(R.drawable.car_shape_blue_8);

            titleText.setTextColor(ContextCompat.getColor(context, R.color.blue_text_5));
            timeText.setTextColor(ContextCompat.getColor(context, R.color.blue_text_5));
            descText.setTextColor(ContextCompat.getColor(context, R.color.blue_text_5));
            countText.setTextColor(ContextCompat.getColor(context, R.color.blue_text_5));
            lightIcon.setImageResource(R.mipmap.icon_light_blue);

        } else {
            businessLayout.setBackgroundResource(R.drawable.car_shape_grey_8);

            titleText.setTextColor(ContextCompat.getColor(context, R.color.text_dim));
            timeText.setTextColor(ContextCompat.getColor(context, R.color.text_dim));
            descText.setTextColor(ContextCompat.getColor(context, R.color.text_dim));
            countText.setTextColor(ContextCompat.getColor(context, R.color.text_dim));
            lightIcon.setImageResource(R.mipmap.icon_light_grey);

        }

    }

    public void setDistance(String arriveDistance) {
        descText.setText(arriveDistance);
    }

    public void setName(String name) {
        titleText.setText(name);
    }

    public void setTime(String time) {
        timeText.setText(time);
    }

    public void setTrafficCount(String trafficCount) {
        countText.setText(trafficCount);
    }
}
