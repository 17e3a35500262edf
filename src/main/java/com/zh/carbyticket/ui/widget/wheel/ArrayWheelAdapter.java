/*
 * Wraps an array for WheelView. getItemText returns each item's String.valueOf text by index, and
 * null for an index outside the array, which WheelView shows as an empty label.
 */
package com.zh.carbyticket.ui.widget.wheel;

import android.content.Context;

/**
 * 滚轮的数据：一组项，按toString显示
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        return index >= 0 && index < items.length ? String.valueOf(items[index]) : null;
    }
}
