/*
 * Stand-in for the wheel picker library's (com.amo.demo.wheelview) adapter of the numbers
 * min..max.
 */
package com.amo.demo.wheelview;

public class NumericWheelAdapter {
    private final int min;
    private final int max;

    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getItemsCount() {
        return max - min + 1;
    }

    public String getItem(int index) {
        return index >= 0 && index < getItemsCount() ? Integer.toString(min + index) : null;
    }
}
