package com.zh.carbyticket.ui.widget.wheel;

public class WheelView extends android.view.View {
}
