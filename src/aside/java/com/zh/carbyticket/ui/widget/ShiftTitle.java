package com.zh.carbyticket.ui.widget;

public class ShiftTitle extends android.widget.LinearLayout {
}
