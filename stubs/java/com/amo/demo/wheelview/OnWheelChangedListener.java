/*
 * Stand-in for the wheel picker library's (com.amo.demo.wheelview) change listener.
 */
package com.amo.demo.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
