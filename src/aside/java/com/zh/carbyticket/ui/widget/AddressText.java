package com.zh.carbyticket.ui.widget;

public class AddressText extends android.widget.LinearLayout {
}
