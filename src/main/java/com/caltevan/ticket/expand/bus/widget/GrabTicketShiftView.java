/*
 * Draws a two-tab switch for the grab-ticket screen and highlights the tab chosen through
 * setChecked. It sets no click handling of its own; the left and right containers are returned as
 * they are by their getters. The left tab carries an extra notice text that takes the same colors
 * as the left label.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.ticket.client.R;

/**
 * @功能 抢票车次切换
 */
public class GrabTicketShiftView extends LinearLayout {

    /**
     * Kept for the color lookups in setChecked.
     */
    private Context context;

    /**
     * The two line views are only recolored through their background: the title color when their
     * side is selected, and white otherwise.
     */
    private TextView leftText, leftNotice, leftLine, rightText, rightLine;

    private LinearLayout leftLayout, rightLayout;

    public GrabTicketShiftView(Context context) {
        super(context);
        init(context);
    }

    public GrabTicketShiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GrabTicketShiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Attaches the layout to this view, so the lookups below search it; the view fields stay
        // null until this runs.
        LayoutInflater.from(context).inflate(R.layout.widget_grab_ticket_shift_tab, this, true);
        leftText = findViewById(R.id.grab_ticket_tab_left);
        leftNotice = findViewById(R.id.grab_ticket_tab_left_notice);
        leftLine = findViewById(R.id.grab_ticket_tab_left_line);
        rightText = findViewById(R.id.grab_ticket_tab_right);
        rightLine = findViewById(R.id.grab_ticket_tab_right_line);
        rightLayout = findViewById(R.id.layout_grab_ticket_tab_right);
        leftLayout = findViewById(R.id.layout_grab_ticket_tab_left);
    }

    /**
     * @描述：获取左侧布局
     */
    public LinearLayout getLeftLayout(){
        return leftLayout;
    }

    /**
     * @描述：获取右侧布局
     */
    public LinearLayout getRightLayout(){
        return rightLayout;
    }

    /**
     * Only 0 and 1 have an effect; any other value leaves all colors as they are.
     */
    public void setChecked(int position) {
        if (position == 0) {
            leftText.setTextColor(ContextCompat.getColor(context, R.color.ticket_title));
            leftNotice.setTextColor(ContextCompat.getColor(context, R.color.ticket_title));
            leftLine.setBackgroundColor(ContextCompat.getColor(context, R.color.ticket_title));

            // Position 0 shows only the left bar in the title color, while the right bar is set to
            // white and the right label to black.
            rightLine.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            rightText.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else if (position == 1) {
            leftText.setTextColor(ContextCompat.getColor(context, R.color.black));
            leftNotice.setTextColor(ContextCompat.getColor(context, R.color.black));
            leftLine.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            rightText.setTextColor(ContextCompat.getColor(context, R.color.ticket_title));
            rightLine.setBackgroundColor(ContextCompat.getColor(context, R.color.ticket_title));
        }
    }


}
