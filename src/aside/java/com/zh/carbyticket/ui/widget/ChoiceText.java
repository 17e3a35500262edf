package com.zh.carbyticket.ui.widget;

public class ChoiceText extends android.widget.LinearLayout {
}
