/*
 * Callback from WheelView with the wheel and its old and new selected index.
 */
package com.zh.carbyticket.ui.widget.wheel;

/**
 * 滚轮选中项改变
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
