/*
 * A two-state switch whose knob slides between the start and end of a track. A tap on the track,
 * while canClick holds, flips checked, moves the knob through setSelected, then tells the listener
 * the new state. isSelected and setSelected are overridden, so the switch state lives in checked
 * rather than the view's own selected flag.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.caltevan.lib.R;
import com.caltevan.lib.inter.OnCheckListener;
import com.caltevan.lib.util.Dip;

/**
 * Desc: 自定义开关
 */
public class SwitchView extends FrameLayout {

    private RelativeLayout track;
    private View point;

    private boolean canClick = true;
    private boolean checked = false;

    private OnCheckListener checkListener;

    public SwitchView(Context context) {
        super(context);
        initView(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_switch_view, this, true);
        track = findViewById(R.id.widget_switch_track);
        point = findViewById(R.id.widget_switch_point);
        track.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canClick) {
                    checked = !checked;
                    // Moves the knob before the listener runs, so the listener sees the new look.
                    setSelected(checked);
                    if (checkListener != null) {
                        checkListener.onCheck(checked);
                    }
                }
            }
        });
    }

    @Override
    public boolean isSelected() {
        // Reflects taps only, since setSelected does not write checked.
        return checked;
    }

    @Override
    public void setSelected(boolean selected) {
        // The knob is rebuilt on each call as a 20dp square with 2dp margins, replacing any size
        // set in the layout.
        RelativeLayout.LayoutParams pointParams = new RelativeLayout.LayoutParams(Dip.dip2px(20), Dip.dip2px(20));
        pointParams.setMargins(Dip.dip2px(2), Dip.dip2px(2), Dip.dip2px(2), Dip.dip2px(2));
        // true puts the knob at the end on the blue track, false at the start on the grey one; the
        // listener is not called from here.
        if (selected) {
            pointParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            track.setBackgroundResource(R.drawable.shape_blue_16);
        } else {
            pointParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            track.setBackgroundResource(R.drawable.shape_grey_16);
        }
        point.setLayoutParams(pointParams);
    }

    public void setCanClick(boolean canClick) {
        // With false, taps are ignored completely, but setSelected still moves the knob.
        this.canClick = canClick;
    }

    public void setSwitchListener(OnCheckListener listener) {
        this.checkListener = listener;
    }
}
