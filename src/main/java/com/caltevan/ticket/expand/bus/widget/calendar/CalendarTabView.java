/*
 * Draws one calendar tab as two text lines over a background frame. setText fills the lines, and
 * setChoice restyles the tab when it gains or loses selection.
 */
package com.caltevan.ticket.expand.bus.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.ticket.client.R;

public class CalendarTabView extends FrameLayout {

    private FrameLayout background;
    private TextView dateText;
    private TextView weekText;

    /**
     * Kept from initView so setChoice can resolve color resources.
     */
    private Context context;

    public CalendarTabView(Context context) {
        super(context);
        initView(context);
    }

    public CalendarTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_bus_calendar_tab_view, this, true);

        dateText = findViewById(R.id.widget_bus_tab_text);
        weekText = findViewById(R.id.widget_bus_tab_week);
        background = findViewById(R.id.widget_bus_tab_bg);


        // Only the week line gets the custom bold face. The date line keeps the style it has in
        // the layout.
        BaseLibUtil.setCustomBold(weekText);
    }

    /**
     * Selected tabs get white text on the shape_blue_6 drawable. Unselected tabs get text_dim text
     * on the trans_0 color.
     */
    public void setChoice(boolean choice){
        if (choice){
            int color = ContextCompat.getColor(context,R.color.white);
            dateText.setTextColor(color);
            weekText.setTextColor(color);
            background.setBackgroundResource(R.drawable.shape_blue_6);
        } else {
            int color = ContextCompat.getColor(context,R.color.text_dim);
            dateText.setTextColor(color);
            weekText.setTextColor(color);
            background.setBackgroundResource(R.color.trans_0);
        }
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public CalendarTabView setText(String time,String text){
        dateText.setText(time);
        weekText.setText(text);
        return this;
    }

}
