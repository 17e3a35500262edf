package com.zh.carbyticket.ui.widget;

public class CheckButton extends android.widget.LinearLayout {
}
