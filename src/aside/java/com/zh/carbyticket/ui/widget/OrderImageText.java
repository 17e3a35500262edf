package com.zh.carbyticket.ui.widget;

public class OrderImageText extends android.widget.LinearLayout {
}
