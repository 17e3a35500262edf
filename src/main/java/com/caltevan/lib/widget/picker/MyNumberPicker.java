/*
 * Extends the library NumberPicker to restyle it and to control what it draws. Each time a child
 * view is added, it reapplies a five-item wheel, the divider colour resource and a non-wrapping
 * wheel. Line breaks in displayed values can be turned into spaces before the values reach the
 * parent. Before each draw it reads the parent's private mHasSelectorWheel flag by reflection, and
 * it runs the parent's drawing only when that flag is false.
 */
package com.caltevan.lib.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import com.shawnlin.numberpicker.NumberPicker;

import com.caltevan.lib.R;

import java.lang.reflect.Field;

public class MyNumberPicker extends NumberPicker {

    /**
     * This is the same instance, used as the target object when the parent's field is read by
     * reflection.
     */
    private final NumberPicker picker = MyNumberPicker.this;
    /**
     * getMyValue refreshes this before every draw. It keeps its last value, which starts as false,
     * if the field is not found or cannot be read.
     */
    private boolean mHasSelectorWheel;
    private boolean convertMultilineText;

    public MyNumberPicker(Context context) {
        super(context);
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 通过反射读取父类的 mHasSelectorWheel
     */
    private void getMyValue() {
        // Reads NumberPicker's own declared fields, because a private field of the parent does not
        // appear in this subclass's getDeclaredFields.
        Field[] beanFields = NumberPicker.class.getDeclaredFields();
        for (Field item : beanFields) {
            item.setAccessible(true);
            if (item.getName().equals("mHasSelectorWheel")) {
                try {
                    mHasSelectorWheel = (Boolean) item.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    private void updateView(View view) {
        // The child argument is not used. These settings apply to the whole picker and are set
        // again after each add.
        setWheelItemCount(5);
        setDividerColorResource(R.color.divider);
        setWrapSelectorWheel(false);
    }

    /**
     * With it on, line breaks in the displayed values become spaces: the wheel draws one line per
     * item.
     */
    public void setConvertMultilineText(boolean convert) {
        convertMultilineText = convert;
    }

    @Override
    public void setDisplayedValues(String[] displayedValues) {
        // The caller's array is not changed; a copy goes to the parent, with null entries kept as
        // null, so "a\nb" is shown as "a b".
        if (convertMultilineText && displayedValues != null) {
            String[] lines = new String[displayedValues.length];
            for (int i = 0; i < displayedValues.length; i++) {
                lines[i] = displayedValues[i] == null ? null : displayedValues[i].replace('\n', ' ');
            }
            displayedValues = lines;
        }
        super.setDisplayedValues(displayedValues);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }

    @Override
    public void onDraw(Canvas canvas) {
        getMyValue();
        if (!mHasSelectorWheel) {
            super.onDraw(canvas);
        }
    }

}
