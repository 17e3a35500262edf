/*
 * Adapts the platform NumberPicker to a wheel-style API. setViewAdapter turns the adapter's items
 * into displayed strings over values 0 to count-1, and getting or setting the current item maps
 * directly to the picker value.
 */
package com.zh.carbyticket.ui.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 滚轮选择：显示适配器的各项，第0项为"现在"（今天、当前可约的小时）
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking focus on the inner edit field stops typing into the picker. With wrapping off,
        // scrolling stops at the first and last items. Both apply only in the XML constructor.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        // Always at least one slot, so an empty adapter shows a single blank item.
        String[] texts = new String[Math.max(adapter.getItemsCount(), 1)];
        for (int i = 0; i < texts.length; i++) {
            CharSequence text = adapter.getItemText(i);
            texts[i] = text == null ? "" : text.toString();
        }
        // Keeps the current selection, clamped to the new last index; for example, value 5 with 3
        // items becomes 2.
        int current = Math.min(getValue(), texts.length - 1);
        // Displayed values are cleared before the range changes, so the old array is never paired
        // with a range it does not fit.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(current);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index, boolean animated) {
        setValue(index);
    }

    public void addChangingListener(final OnWheelChangedListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onChanged(WheelView.this, oldVal, newVal);
            }
        });
    }

    /**
     * 选中的是第0项
     */
    public boolean isNow() {
        return getValue() == 0;
    }
}
