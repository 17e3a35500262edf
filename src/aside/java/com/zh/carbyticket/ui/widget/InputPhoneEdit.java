package com.zh.carbyticket.ui.widget;

public class InputPhoneEdit extends android.widget.LinearLayout {
}
