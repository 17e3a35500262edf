package com.zh.carbyticket.ui.widget;

public class InputText extends android.widget.LinearLayout {
}
