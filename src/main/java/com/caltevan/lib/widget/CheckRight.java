/*
 * A labelled check box whose icon pair, starting state, text, sizes and boldness come from styled
 * attributes. The whole row is one click target. A click flips isChecked and redraws the icon only
 * after setOnCheckListener has enabled this with isWill true, and it reports the current value to
 * the listener either way. setChecked changes the state from code without calling the listener.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.inter.OnCheckListener;

/**
 * 自定义选择框元素
 */
public class CheckRight extends LinearLayout {
    private TextView checkText;
    private ImageView checkIcon;
    /**
     * These are drawable resource ids for the two states, defaulting to the library's check icons.
     */
    private int uncheck, checked;
    /**
     * isWillChecked starts false, so until setOnCheckListener(true, …) is called a tap leaves the
     * state alone.
     */
    private boolean isChecked,isWillChecked = false;
    private OnCheckListener listener;

    public CheckRight(Context context) {
        super(context);
        initView(context, null);
    }

    public CheckRight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_check_box, this, true);
        LinearLayout checkLayout = findViewById(R.id.widget_check_layout);
        checkText = findViewById(R.id.widget_check_text);
        checkIcon = findViewById(R.id.widget_check_icon);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CheckRight, 0, 0);
        uncheck = array.getResourceId(R.styleable.CheckRight_cr_icon_uncheck, R.mipmap.icon_check_able);
        checked = array.getResourceId(R.styleable.CheckRight_cr_icon_checked, R.mipmap.icon_checked);
        isChecked = array.getBoolean(R.styleable.CheckRight_cr_is_checked, false);

        String text = array.getString(R.styleable.CheckRight_cr_text);
        // Dimensions are read in pixels and truncated to int; 0 means the attribute is unset.
        int textSize = (int) array.getDimension(R.styleable.CheckRight_cr_text_size, 0);
        int iconSize = (int) array.getDimension(R.styleable.CheckRight_cr_icon_size, 0);
        boolean isBlod = array.getBoolean(R.styleable.CheckRight_cr_bold, false);
        int textColor = array.getResourceId(R.styleable.CheckRight_cr_text_color, 0);

        checkText.setText(text);
        if (textColor != 0) {
            checkText.setTextColor(ContextCompat.getColor(context, textColor));
        }
        if (textSize > 0) {
            checkText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        if (iconSize > 0) {
            // The icon's layout params are replaced by new square ones of iconSize, so any margins
            // or weight from the layout are lost.
            LayoutParams params = new LayoutParams(iconSize, iconSize);
            checkIcon.setLayoutParams(params);
        }

        if (isBlod) {
            checkText.getPaint().setFakeBoldText(true);
        }

        // The starting state from cr_is_checked is shown before any click.
        refreshChecked();
        checkLayout.setOnClickListener(view -> {
            // When isWill is false, the listener gets the unchanged value and can call setChecked
            // itself.
            if(isWillChecked){
                isChecked = !isChecked;
                refreshChecked();
            }
            if (null != listener) {
                listener.onCheck(isChecked);
            }
        });
        array.recycle();
    }

    private void refreshChecked() {
        if (isChecked) {
            checkIcon.setImageResource(checked);
        } else {
            checkIcon.setImageResource(uncheck);
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * This does not call the listener.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        refreshChecked();
    }

    public void setOnCheckListener(boolean isWill,OnCheckListener listener) {
        this.listener = listener;
        this.isWillChecked = isWill;
    }

    public void setText(String text) {
        checkText.setText(text);
    }

    /**
     * This takes a colour int, whereas cr_text_color is read as a resource id.
     */
    public void setTextColor(int color) {
        checkText.setTextColor(color);
    }
}
