package com.zh.carbyticket.ui.widget.wheel;

public interface OnWheelChangedListener {
}
