/*
 * Shows one passenger detail as a label and value row by inflating a fixed layout into this
 * LinearLayout and setting its two text views. The one-argument constructor inflates nothing and
 * yields an empty row.
 */
package com.caltevan.ticket.expand.eticket.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.ticket.client.R;

public class ETicketPassengerView extends LinearLayout {
    public ETicketPassengerView(Context context) {
        super(context);
    }
    public ETicketPassengerView(Context context, String key, String value) {
        super(context);
        bindInfo(context,key,value);
    }

    private void bindInfo(Context context, String key, String value){
        // attachToRoot true adds the inflated views as children, so findViewById on this finds
        // both text views.
        LayoutInflater.from(context).inflate(R.layout.widget_eticket_passenger_info,this,true);
        TextView keyText = findViewById(R.id.tv_passenger_info_titles);
        keyText.setText(key);
        TextView valueText = findViewById(R.id.tv_passenger_info_values);
        valueText.setText(value);
    }
}
