package com.zh.carbyticket.ui.widget;

public class Button extends android.widget.LinearLayout {
}
